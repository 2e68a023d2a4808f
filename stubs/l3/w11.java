// Stand-in for Google Mobile Ads / Play Services internals (not served).
package l3;

public class w11 {
    public w11() {
    }
}
