/*
 * Shared Robolectric helpers for screen tests. open builds and sets up MainActivity, clicks one
 * dashboard button and returns the data binding stored on the root view of the fragment now in
 * fragment_container. waitFor polls a condition while draining the main looper. clipboard and clip
 * read the application's clipboard. Tests usually call open first, then waitFor while data loads,
 * then clip after a copy action.
 */
package phone.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import io.jobtools.jailphone.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import phone.app.MainActivity;

/** Starts the launcher, opens one dashboard screen, and reads the clipboard. */
public final class Screens {
    private Screens() {
    }

    /** Starts MainActivity, clicks the dashboard button, returns the binding of the opened screen. */
    public static Object open(int dashboardButtonId) {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks queued on the main looper during setup before the button is clicked.
        ShadowLooper.idleMainLooper();
        activity.findViewById(dashboardButtonId).performClick();
        // Lets the fragment transaction started by the click commit, so findFragmentById sees the
        // new screen rather than the dashboard.
        ShadowLooper.idleMainLooper();
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        // Data binding keeps a view's binding under the dataBinding tag of its root view; callers
        // cast the result to the screen's binding type.
        return root.getTag(R.id.dataBinding);
    }

    /** Idles the main looper until the condition holds (RxJava work runs on real threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; each sleep gives background threads
        // time and each idle delivers what they posted to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop, so a condition reached in the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    public static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The clipboard's text, or null when nothing was copied. */
    public static String clip() {
        ClipData clip = clipboard().getPrimaryClip();
        // Only the first item of the clip is read.
        return clip == null ? null : String.valueOf(clip.getItemAt(0).getText());
    }
}
