// Stand-in for Google Mobile Ads / Play Services internals (not served).
package l3;

/** Attaches a named callback to a pending result; the stand-in drops it. */
public final class u12 {
    private u12() {
    }

    public static void g(Object result, String name) {
    }
}
