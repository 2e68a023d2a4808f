// Stand-in for Google Mobile Ads / Play Services internals (not served).
package t3;

public final class j1_2 {
    public static final i1_2 b = new i1_2();

    private j1_2() {
    }
}
