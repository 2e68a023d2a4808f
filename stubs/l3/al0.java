// Stand-in for Google Mobile Ads / Play Services internals (not served).
package l3;

public class al0 {
    public final int a;

    public al0(int a) {
        this.a = a;
    }
}
