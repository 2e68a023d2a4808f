// Stand-in for Google Mobile Ads / Play Services internals (not served).
package p2;

import android.util.Log;

/** Ads logger. */
public final class i1_2 {
    private static final String TAG = "Ads";

    private i1_2() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void k(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
