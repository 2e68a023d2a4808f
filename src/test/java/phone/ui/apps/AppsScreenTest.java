/*
 * Robolectric tests of the Apps screen. Each test resets process state, stores a permitted-app
 * list as JSON through the Apps preference, opens the screen from the dashboard, and checks the
 * grid, its span count, the empty text and what a tap launches. storePermitted and label are
 * package-visible so that ManageAppsTest can reuse them.
 */
package phone.ui.apps;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppInfo;
import app.ui.binding.BannerListBinding;

import com.chibatching.kotpref.pref.AbstractPref;
import com.google.gson.Gson;

import io.jobtools.jailphone.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import phone.app.MainActivity;
import phone.app.StartExample;
import phone.data.prefs.Apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Apps screen shows the permitted apps in a grid; a tap launches one. */
@RunWith(RobolectricTestRunner.class)
public class AppsScreenTest {

    /** Apps.INSTANCE is static and keeps the first test's SharedPreferences, so each test starts it empty. */
    @Before
    public void clearApps() {
        StartExample.resetProcess();
    }

    /**
     * Writes the JSON string through the Kotpref delegate, paired with propertyDelegates[1], as
     * the span count pairs with index 0. This lets a test store text that is not a valid list, as
     * the second test does.
     */
    static void storePermitted(String json) {
        ((AbstractPref) Apps.permittedDelegate).setValue(Apps.INSTANCE, Apps.propertyDelegates[1], json);
    }

    static String label(View row) {
        // Relies on each cell holding its label TextView as child 1.
        return ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString();
    }

    static BannerListBinding openApps() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.apps_button).performClick();
        ShadowLooper.idleMainLooper();
        // The first child of the fragment container is the Apps fragment's root view, which holds
        // the binding.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0));
    }

    @Test
    public void permittedAppsInGridAtStoredSpanCountAndTapLaunches() {
        StartExample.installApp("org.example.camera", "Camera");
        StartExample.installApp("org.example.calculator", "Calculator");
        StartExample.installApp("org.example.clock", "Clock");
        // Only camera and calculator are permitted; clock is installed but must not appear.
        storePermitted(new Gson().toJson(Arrays.asList(
                new AppInfo("org.example.camera", "Camera"), new AppInfo("org.example.calculator", "Calculator"))));
        ((AbstractPref) Apps.spanCountDelegate).setValue(Apps.INSTANCE, Apps.propertyDelegates[0], 5);

        BannerListBinding screen = openApps();
        RecyclerView grid = screen.recyclerView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, screen.textView.getVisibility());
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Two cells in stored order: Camera before Calculator, which is not alphabetical, and
        // without the unpermitted Clock.
        assertEquals(2, grid.getChildCount());
        assertEquals("Camera", label(grid.getChildAt(0)));
        assertEquals("Calculator", label(grid.getChildAt(1)));

        grid.getChildAt(1).performClick();
        // The shadow application records started activities; the launch intent's component names
        // the tapped app's package.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.example.calculator", started.getComponent().getPackageName());
    }

    @Test
    public void noneOrUnreadableStoredListShowsEmptyTextAtDefaultSpanCount() {
        // Not a JSON list, so the screen must fall back to its empty state.
        storePermitted("not a list");
        BannerListBinding screen = openApps();
        RecyclerView grid = screen.recyclerView;
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, screen.textView.getVisibility());
        // 3 is the span count when none has been stored.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void permittedAppSinceUninstalledOrWithoutInfoShowsAndItsTapStartsNothing() {
        // Permitted but never installed: the cell still shows the stored label.
        storePermitted(new Gson().toJson(Arrays.asList(new AppInfo("org.example.gone", "Gone"))));
        RecyclerView grid = openApps().recyclerView;
        assertEquals("Gone", label(grid.getChildAt(0)));
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        storePermitted("[null]"); // an entry with no app info: an empty cell whose tap starts nothing
        // Opens a new activity, so the newly stored list is read.
        grid = openApps().recyclerView;
        assertEquals("", label(grid.getChildAt(0)));
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
