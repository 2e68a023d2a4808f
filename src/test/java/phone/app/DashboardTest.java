/*
 * Tests the launcher activity's dashboard and the password check in front of Settings under
 * Robolectric. Each test starts from a cleared process and a resumed MainActivity showing the
 * dashboard fragment. click presses a button and idles the main looper so the fragment transaction
 * has run, and shown reads the fragment now in the container. answer fills the latest dialog's
 * text field and presses one of its buttons, which is how the password gate is driven.
 */
package phone.app;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.chibatching.kotpref.Kotpref;

import contacts.ContactsFragment;
import handler.AppErrorHandler;
import io.jobtools.jailphone.R;
import io.reactivex.plugins.RxJavaPlugins;
import phone.data.prefs.Settings;
import phone.ui.apps.AppsFragment;
import phone.ui.dashboard.DashboardFragment;
import phone.ui.dial.DialFragment;
import phone.ui.settings.SettingsFragment;
import phone.ui.soon.ComingSoonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The start and the dashboard, with the password gate before Settings. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private MainActivity activity;

    @Before
    public void start() {
        StartExample.resetProcess();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during startup, so the first fragment is in place before a test looks.
        ShadowLooper.idleMainLooper();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Idling lets the posted fragment transaction, or any dialog, appear before the
        // assertions.
        ShadowLooper.idleMainLooper();
    }

    /** Types into the latest dialog's EditText and presses the button; returns the dialog. */
    private AlertDialog answer(String text, int button) {
        // getLatestDialog gives the last dialog shown, which must exist after a click that asks
        // for the password.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("password dialog", dialog);
        firstEditText(dialog.getWindow().getDecorView()).setText(text);
        // The button is looked up by a DialogInterface constant, such as BUTTON_POSITIVE.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static EditText firstEditText(View view) {
        // Searches depth-first, parent before children: the first EditText in tree order wins, and
        // null comes back when there is none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void startRunsInitAndShowsDashboard() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // These show that the application's start-up ran: the preferences library is initialized
        // and the app's handler is installed for RxJava errors.
        assertTrue(Kotpref.INSTANCE.isInitialized());
        assertSame(AppErrorHandler.INSTANCE, RxJavaPlugins.getErrorHandler());
        assertTrue(shown() instanceof DashboardFragment);
    }

    @Test
    public void eachButtonOpensItsScreenAndBackReturns() {
        // buttons and screens are parallel arrays: index i pairs a button with the fragment class
        // it must open.
        int[] buttons = {R.id.apps_button, R.id.dial_button, R.id.contacts_button,
                R.id.coming_soon_button, R.id.settings_button};
        Class<?>[] screens = {AppsFragment.class, DialFragment.class, ContactsFragment.class,
                ComingSoonFragment.class, SettingsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(screens[i], shown().getClass());
            // Back pops the screen and returns to the dashboard before the next button is tried.
            activity.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            assertTrue(shown() instanceof DashboardFragment);
        }
        // With no stored password, no dialog appeared during the whole loop.
        assertNull("no password, no dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsAsksForTheStoredPassword() {
        // A stored password makes the Settings button ask for it first.
        Settings.INSTANCE.setPassword("1234");

        click(R.id.settings_button);
        // Empty input is refused before any comparison.
        AlertDialog dialog = answer("", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Input Password", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Empty password is not allowed.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof DashboardFragment);

        click(R.id.settings_button);
        // A wrong password shows "Mismatched" and stays on the dashboard.
        answer("4321", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Mismatched", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof DashboardFragment);

        // Counts the toasts before the cancelled attempt, to show that it adds none.
        int toasts = ShadowToast.shownToastCount();
        click(R.id.settings_button);
        answer("1234", DialogInterface.BUTTON_NEGATIVE);   // Cancel: no toast, no screen
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(shown() instanceof DashboardFragment);

        click(R.id.settings_button);
        // Only the matching password with the positive button opens Settings.
        answer("1234", DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof SettingsFragment);
    }
}
