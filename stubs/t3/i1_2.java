// Stand-in for Google Mobile Ads / Play Services internals (not served).
package t3;

public class i1_2 {
    public i1_2() {
    }
}
