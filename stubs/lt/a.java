// Stand-in for Google Mobile Ads / Play Services internals (not served).
package lt;

/** Feature flag: whether the developer setting is read for ad debug logging (off). */
public final class a {
    private a() {
    }

    public static boolean e() {
        return false;
    }
}
