// Stand-in for Google Mobile Ads / Play Services internals (not served).
package l3;

/** Lock b guards the flag c (debug logging update in progress). */
public final class x90 {
    public static final Object b = new Object();
    public static boolean c;

    private x90() {
    }
}
