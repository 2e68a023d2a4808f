/*
 * Exercises static helpers in rk under Robolectric: finding the application and its strings, a
 * lookup table of frame sizes keyed by two codes, and building the intent that opens an ad overlay
 * activity. The overlay test reuses one AdOverlayInfoParcel across three launches and changes its
 * fields between them, so the order of its steps matters. INFO and CLIENT_JAR are the extra keys
 * used to read the launched intent.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.util.BindingAdapters;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import io.jobtools.jailphone.R;
import l3.rk;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RkTest {
    private static final String INFO = "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo";
    private static final String CLIENT_JAR = "com.google.android.gms.ads.internal.overlay.useClientJar";

    @Test
    public void applicationAndItsStrings() {
        Application app = RuntimeEnvironment.getApplication();
        BindingAdapters.applicationRef = new WeakReference<>(null); // a cleared reference is resolved again
        // The application is found again even though the stored reference is empty.
        assertSame(app, rk.getApplication());
        // The expected text is the test resources' value for this id.
        assertEquals("banner-unit-1", rk.getString(R.string.admob_banner_id_1));
    }

    @Test
    public void frameSizeTableAndItsBounds() {
        // {rate code, size code, bytes}: 48 kHz 4 bytes per kbit/s, 44.1 kHz its word table (odd
        // codes one word more), 32 kHz 6 bytes per kbit/s; outside the table -1.
        int[][] table = {{0, 0, 128}, {0, 37, 2560}, {1, 0, 138}, {1, 1, 140}, {1, 37, 2788}, {2, 0, 192},
                {-1, 0, -1}, {3, 0, -1}, {0, -1, -1}, {0, 38, -1}, {1, 38, -1}};
        // The failure message names the two codes, so a failing row shows which pair went wrong.
        // Row {1, 38} shows that the 44.1 kHz table also ends at code 37.
        for (int[] t : table) assertEquals(t[0] + "," + t[1], t[2], rk.frameSize(t[0], t[1]));
    }

    @Test
    public void overlayLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        AdOverlayInfoParcel info = new AdOverlayInfoParcel();
        // B is the overlay type; with 4, the outcome depends on whether t is set.
        info.B = 4;
        info.t = new Object(); // type 4 with a t still opens the overlay activity
        info.D.u = true;
        rk.launchAdOverlay(app, info, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The intent targets the launching app's own package, with the class checked next.
        assertEquals(app.getPackageName(), intent.getComponent().getPackageName());
        assertEquals("com.google.android.gms.ads.AdActivity", intent.getComponent().getClassName());
        // useClientJar copies info.D.u, and shouldCallOnOverlayOpened copies the third argument of
        // launchAdOverlay.
        assertTrue(intent.getBooleanExtra(CLIENT_JAR, false));
        assertTrue(intent.getBooleanExtra("shouldCallOnOverlayOpened", false));
        // The parcel travels inside a bundle under the INFO key and keeps its type.
        assertEquals(4, ((AdOverlayInfoParcel) intent.getBundleExtra(INFO).getParcelable(INFO)).B);
        // The launch starts from the application rather than an activity, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        info.D.u = false;
        rk.launchAdOverlay(activity, info, false);
        intent = shadowOf(activity).getNextStartedActivity();
        // With D.u now false and the third argument false, both extras read false even though the
        // defaults passed are true.
        assertFalse(intent.getBooleanExtra(CLIENT_JAR, true));
        assertFalse(intent.getBooleanExtra("shouldCallOnOverlayOpened", true));
        assertEquals(0, intent.getFlags()); // an activity needs no new task

        // Type 4 without t: the listeners hear of it and no activity is started.
        int[] calls = new int[2];
        info.t = null;
        info.s = () -> calls[0]++;
        info.P = () -> calls[1]++;
        info.u = () -> null;
        rk.launchAdOverlay(app, info, true);
        // s and P each ran exactly once.
        assertArrayEquals(new int[] {1, 1}, calls);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
