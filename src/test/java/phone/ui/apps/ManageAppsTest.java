/*
 * Tests the Manage apps panel reached from Settings. The pinnedList shows installed launchable
 * apps sorted by label; tapping one adds it to the appList cart, tapping a cart row removes it,
 * and save writes the cart to Apps and returns to Settings. start resets the process and installs
 * three apps in non-alphabetical order. openManageApps then navigates and polls until the
 * installed list has loaded off the main thread. The tall screen qualifier keeps every row laid
 * out, so getChildAt can reach each one.
 */
package phone.ui.apps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppInfo;
import app.ui.binding.AppsPanelBinding;
import app.ui.binding.BannerListBinding;
import app.ui.binding.ProtectionSettingsBinding;

import io.jobtools.jailphone.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import phone.app.MainActivity;
import phone.app.StartExample;
import phone.data.prefs.Apps;
import phone.ui.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manage apps lists launchable apps by label, fills and empties the cart, and saves it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough for every row of both lists to be laid out
public class ManageAppsTest {
    /**
     * Kept so that rebuildingTheViewKeepsEachInstalledAppOnce can recreate the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        StartExample.resetProcess();
        // Installed as radio, notes, maps, with packages c, a, b. The expected Maps, Notes, Radio
        // therefore shows sorting by label, not by install order (Radio first) or package name
        // (Notes first).
        StartExample.installApp("com.c.radio", "Radio");
        StartExample.installApp("com.a.notes", "Notes");
        StartExample.installApp("com.b.maps", "Maps");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private <B extends ViewDataBinding> B screen() {
        // Returns the current fragment's binding, typed by the caller's assignment; a wrong type
        // fails with ClassCastException at the call site.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0));
    }

    private static List<String> labels(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Assumes cart and installed rows also carry their label as child 1.
            out.add(AppsScreenTest.label(list.getChildAt(i)));
        }
        return out;
    }

    /** From the dashboard (or Settings, when already there) into Manage apps, its installed list loaded. */
    private AppsPanelBinding openManageApps() throws InterruptedException {
        // Settings is already on screen when this is called again after a save.
        if (!(screen() instanceof ProtectionSettingsBinding)) {
            activity.findViewById(R.id.settings_button).performClick();
            ShadowLooper.idleMainLooper();
        }
        ((ProtectionSettingsBinding) screen()).mboundView6.performClick();
        ShadowLooper.idleMainLooper();
        AppsPanelBinding manage = screen();
        // Up to 500 rounds of 10 ms, because the installed list loads on another thread.
        for (int i = 0; i < 500 && manage.pinnedList.getChildCount() < 4; i++) { // the 3 apps and this launcher
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Returns even if the rows never arrived; the caller's label assertions then report it.
        return manage;
    }

    private void tap(View row) {
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addRemoveSaveGoesBackAndTheChoiceIsShownAndKept() throws Exception {
        AppsPanelBinding manage = openManageApps();
        // Jail Phone, this launcher, sorts first among the labels.
        assertEquals(Arrays.asList("Jail Phone", "Maps", "Notes", "Radio"), labels(manage.pinnedList));
        // The cart starts empty because the reset left no permitted apps.
        assertEquals(0, manage.appList.getChildCount());

        // Index 3 is Radio, which becomes the first cart entry.
        tap(manage.pinnedList.getChildAt(3));
        List<Integer> inserted = new ArrayList<>();
        // Registered after the first add, so only later inserts are recorded.
        manage.appList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });
        // Index 1 is Maps. It must arrive as a single inserted row at position 1, not as a full
        // refresh.
        tap(manage.pinnedList.getChildAt(1));
        assertEquals(Arrays.asList(1, 1), inserted); // one row added after the one already there
        tap(manage.pinnedList.getChildAt(2));
        // The cart keeps tap order, not label order.
        assertEquals(Arrays.asList("Radio", "Maps", "Notes"), labels(manage.appList));
        // Removing Maps, the middle row, leaves Radio and Notes in order.
        tap(manage.appList.getChildAt(1));
        assertEquals(Arrays.asList("Radio", "Notes"), labels(manage.appList));

        tap(manage.saveButton);
        assertTrue(screen() instanceof ProtectionSettingsBinding);
        List<String> stored = new ArrayList<>();
        for (AppInfo info : Apps.INSTANCE.getPermittedApps()) {
            stored.add(info.packageName);
        }
        // Stored as package names, in cart order.
        assertEquals(Arrays.asList("com.c.radio", "com.a.notes"), stored);

        manage = openManageApps();
        // The reopened panel fills its cart from the stored list.
        assertEquals(Arrays.asList("Radio", "Notes"), labels(manage.appList));
        // Still four installed items after reopening, so loading again did not duplicate them.
        assertEquals(4, manage.pinnedList.getAdapter().getItemCount());

        // The first back leaves the panel for Settings; the second leaves Settings for the
        // dashboard.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.apps_button).performClick();
        ShadowLooper.idleMainLooper();
        // The Apps screen shows exactly the saved choice.
        assertEquals(Arrays.asList("Radio", "Notes"), labels(((BannerListBinding) screen()).recyclerView));
    }

    @Test
    public void packagesWithoutLaunchIntentAreLeftOut() throws Exception {
        // A package with application info but no launcher activity, so it has no launch intent.
        PackageInfo service = new PackageInfo();
        service.packageName = "com.d.service";
        service.applicationInfo = new ApplicationInfo();
        service.applicationInfo.packageName = "com.d.service";
        service.applicationInfo.nonLocalizedLabel = "Background";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(service);

        AppsPanelBinding manage = openManageApps();
        // An extra wait, so a row for the service arriving late would still be caught.
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Jail Phone", "Maps", "Notes", "Radio"), labels(manage.pinnedList));
    }

    @Test
    public void emptyingTheCartAndSavingClearsTheStoredList() throws Exception {
        // One permitted entry, written as raw JSON.
        AppsScreenTest.storePermitted("[{\"packageName\":\"com.b.maps\",\"label\":\"Maps\"}]");
        AppsPanelBinding manage = openManageApps();
        assertEquals(Arrays.asList("Maps"), labels(manage.appList));
        tap(manage.appList.getChildAt(0));
        tap(manage.saveButton);
        // Saving an empty cart stores an empty list.
        assertEquals(0, Apps.INSTANCE.getPermittedApps().size());
        assertTrue(screen() instanceof ProtectionSettingsBinding);
    }

    @Test
    public void rebuildingTheViewKeepsEachInstalledAppOnce() throws Exception {
        openManageApps();
        controller.recreate(); // the view model, and its adapters, outlive the rebuilt view
        activity = controller.get();
        AppsPanelBinding manage = screen();
        // Waits for four rows, then 100 ms more, so that any second load has time to add duplicate
        // rows before the exact list is checked.
        Screens.waitFor(() -> manage.pinnedList.getChildCount() >= 4);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Jail Phone", "Maps", "Notes", "Radio"), labels(manage.pinnedList));
    }
}
