// Stand-in for Google Mobile Ads / Play Services internals (not served).
package p2;

import android.content.Context;
import android.content.Intent;

/** Activity launcher. */
public final class v1_2 {
    private v1_2() {
    }

    public static void n(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
