// Stand-in for Google Mobile Ads / Play Services internals (not served).
package h3;

import android.os.Build;

/** Platform version check. */
public final class g_2 {
    private g_2() {
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
