// Stand-in for Google Mobile Ads / Play Services internals (not served).
package l3;

public class wz0 {
    public final int a;

    public wz0(int a) {
        this.a = a;
    }
}
