// Stand-in for Google Mobile Ads / Play Services internals (not served).
package u4;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Launches an ad's intent in place of the overlay; the stand-in launches nothing. */
public final class e_2 {
    private e_2() {
    }

    public static boolean g(Context context, AdOverlayInfoParcel.LauncherIntentInfo info, Object overlay, Intent intent) {
        return false;
    }
}
