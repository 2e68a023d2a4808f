/*
 * Tests the Settings screen, which the dashboard opens after a password prompt when a password is
 * stored. Views of fragment_settings are found by position in its first column, because the
 * binding clears the binding_N tags. Dialogs are driven through the latest shown AlertDialog: type
 * checks the title, fills the first EditText and presses OK, and press presses one button. Each
 * test calls openSettings first, which resets the process and stores the password, so activity and
 * screen() are valid only after it.
 */
package phone.ui.settings;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import contacts.provider.ContactsProviderStub;
import io.jobtools.jailphone.R;
import phone.app.MainActivity;
import phone.data.prefs.Apps;
import phone.data.prefs.Settings;

import org.junit.Test;
import phone.app.StartExample;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings screen: password set / change / remove, span count, home settings, manage screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by openSettings; each test builds its own activity.
     */
    private MainActivity activity;

    /** Stores the password (if any), starts the launcher and opens Settings through the dashboard. */
    private void openSettings(String password) {
        StartExample.resetProcess();
        // An empty string means no password, so no prompt appears.
        Settings.INSTANCE.setPassword(password);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.settings_button).performClick();
        ShadowLooper.idleMainLooper();
        if (!password.isEmpty()) {
            // Settings first asks for the stored password; typing it lets the screen open.
            type("Input Password", password);
        }
        assertTrue(screen() instanceof SettingsFragment);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The view tagged binding_N in fragment_settings; the binding clears the tags, so found by place. */
    private View view(String tag) {
        ViewGroup column = (ViewGroup) ((ViewGroup) screen().requireView()).getChildAt(0);
        // binding_N maps to child N-1, so binding_8 is the child at index 7. Reordering the layout
        // moves every lookup.
        return column.getChildAt(Integer.parseInt(tag.substring("binding_".length())) - 1);
    }

    private void click(String tag) {
        view(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    private boolean shown(String tag) {
        return view(tag).getVisibility() == View.VISIBLE;
    }

    private static AlertDialog dialog() {
        // Each chained prompt becomes the latest dialog, so this returns the current step.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int which) {
        // which is one of the DialogInterface.BUTTON_ constants.
        dialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the latest text dialog, which must carry the title, and presses OK. */
    private static void type(String title, String text) {
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        // The title check makes a test stop at the first prompt that differs, such as a repeat
        // prompt appearing where a first entry was expected.
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The input is the first EditText found depth-first in the decor view.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Depth-first search that returns the view itself if it matches, otherwise the first match
     * among its descendants, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // Reset so a later assertion sees only toasts shown afterwards.
        ShadowToast.reset();
    }

    /** Shows which password buttons the screen offers: set (1, 2) or change/remove (3, 4). */
    private void assertPasswordSet(boolean set) {
        // 1 and 2 must be visible only without a password, 3 and 4 only with one.
        assertEquals(!set, shown("binding_1"));
        assertEquals(!set, shown("binding_2"));
        assertEquals(set, shown("binding_3"));
        assertEquals(set, shown("binding_4"));
    }

    @Test
    public void setFirstPassword() {
        openSettings("");
        assertPasswordSet(false);
        click("binding_2");
        // A first password takes two prompts; the second must repeat the first.
        type("Input password", "1234");
        type("Input password again", "1234");
        assertEquals("1234", Settings.INSTANCE.getPassword());
        assertPasswordSet(true);
    }

    @Test
    public void setFirstPasswordRefusesEmptyAndMismatchedEntries() {
        openSettings("");
        click("binding_2");
        // An empty first entry is refused before the repeat prompt appears.
        type("Input password", "");
        assertToast("Empty password is not allowed.");
        click("binding_2");
        type("Input password", "1234");
        type("Input password again", "");
        assertToast("Empty password is not allowed.");
        click("binding_2");
        type("Input password", "1234");
        type("Input password again", "4321");
        // A repeat that differs is refused, and nothing is stored.
        assertToast("Mismatched");
        assertEquals("", Settings.INSTANCE.getPassword());
        assertPasswordSet(false);
    }

    @Test
    public void changePassword() {
        openSettings("old");
        assertPasswordSet(true);
        click("binding_3");
        // Changing takes three prompts: previous, new, then new again.
        type("Input previous password", "old");
        type("Input new password", "new");
        type("Input new password again", "new");
        assertEquals("new", Settings.INSTANCE.getPassword());
        assertPasswordSet(true);
    }

    @Test
    public void changeAndRemoveRefuseWrongPreviousAndMismatchedRepeat() {
        openSettings("old");
        click("binding_3");
        // A wrong previous password stops at the first prompt.
        type("Input previous password", "wrong");
        assertToast("Mismatched");
        click("binding_3");
        type("Input previous password", "");
        assertToast("Empty password is not allowed.");
        click("binding_3");
        type("Input previous password", "old");
        type("Input new password", "new");
        type("Input new password again", "other");
        assertToast("Mismatched");
        // Removal also checks the previous password first.
        click("binding_4");
        type("Input previous password", "wrong");
        assertToast("Mismatched");
        assertEquals("old", Settings.INSTANCE.getPassword());
        assertPasswordSet(true);
    }

    @Test
    public void removePasswordAfterConfirmation() {
        openSettings("old");
        click("binding_4");
        type("Input previous password", "old");
        // A correct previous password leads to a confirmation dialog.
        assertEquals("Are you sure to delete password?",
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // Cancel keeps the password.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("old", Settings.INSTANCE.getPassword());
        assertPasswordSet(true);
        click("binding_4");
        type("Input previous password", "old");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", Settings.INSTANCE.getPassword());
        assertPasswordSet(false);
        // Removal shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spanCountStaysWithinOneToTen() {
        openSettings("");
        // 3 is the default span count.
        assertEquals("Apps span count: 3", ((TextView) view("binding_8")).getText().toString());
        // Each press acts on the latest dialog, so the loops keep stepping the count.
        click("binding_8");
        int expected = 3;
        // Nine positive presses: 3 reaches 10 after seven, then stays at 10 for two more.
        for (int i = 0; i < 9; i++) {
            press(DialogInterface.BUTTON_POSITIVE);
            expected = Math.min(expected + 1, 10);
            assertEquals(expected, Apps.getSpanCount());
            assertEquals("Apps span count: " + expected, ((TextView) view("binding_8")).getText().toString());
        }
        // Ten negative presses: 10 falls to 1 after nine, and the tenth leaves it at 1.
        for (int i = 0; i < 10; i++) {
            press(DialogInterface.BUTTON_NEGATIVE);
            expected = Math.max(expected - 1, 1);
            assertEquals(expected, Apps.getSpanCount());
            assertEquals("Apps span count: " + expected, ((TextView) view("binding_8")).getText().toString());
        }
    }

    @Test
    public void homeSettingsStartsTheSystemScreen() {
        openSettings("");
        click("binding_5");
        // binding_5 starts the system home-settings action.
        assertEquals("android.settings.HOME_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void manageScreensOpenAndBackReturnsToSettings() {
        // The provider stub and READ_CONTACTS permission are in place before the contacts manage
        // screen opens.
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsProviderStub.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        openSettings("");
        click("binding_6");
        // binding_6 opens ManageAppsFragment.
        assertTrue(screen() instanceof app.manage.ManageAppsFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(screen() instanceof SettingsFragment);
        click("binding_7");
        // binding_7 opens the contacts fragment.
        assertTrue(screen() instanceof app.contacts2.ContactsFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(screen() instanceof SettingsFragment);
        // The Settings view rebuilt after back shows binding_6 again.
        assertTrue(shown("binding_6"));
    }
}
