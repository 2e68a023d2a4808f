/*
 * Drives the "Manage contacts" screen end to end under Robolectric, from the dashboard through
 * Settings to a panel with two lists: the contacts (pinnedList) and the chosen dial-to numbers
 * (appList). setUp clears the app's stored preferences and registers a contacts provider holding
 * three contacts, with one number, two numbers and none. Each test then opens the panel, clicks
 * rows, and checks what the lists show or what DialTo stored after Save. RecyclerView rows exist
 * only after a measure and layout, so every read goes through layout first. The main looper is
 * idled after each click so that posted work has run.
 */
package app.contacts2;

import android.Manifest;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialto.DialToEntry;
import app.items.ClipboardEntryKey;
import app.ui.binding.ClickableCardItemBinding;
import app.ui.binding.DialToPanelBinding;
import app.ui.binding.ProtectionSettingsBinding;
import app.ui.binding.ToggleRowBinding;
import app.util.DebugToast;

import contacts.provider.ContactsProviderStub;

import io.jobtools.jailphone.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import phone.app.MainActivity;
import phone.app.StartExample;
import phone.data.prefs.DialTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manage contacts (Settings -> "Manage contacts"). */
@RunWith(RobolectricTestRunner.class)
public class ManageContactsTest {
    /**
     * Set by openManageContacts and read by current; it stays null until a test opens the panel.
     */
    private MainActivity activity;
    private String solo;
    private String multi;

    @Before
    public void setUp() {
        StartExample.resetProcess();
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsProviderStub.AUTHORITY);
        // Ids returned by the provider, kept to compare with what DialTo stores.
        solo = StartExample.addContact("Solo", "111");
        multi = StartExample.addContact("Multi", "222", "333");
        // A contact with no numbers, used to reach the no-number path.
        StartExample.addContact("Nobody");
    }

    @After
    public void tearDown() {
        // The debug flag outlives a test, so it is switched off here for the next one.
        DebugToast.ToastUtil.setDebugEnabled(false);
    }

    /** Dashboard -> Settings (no password) -> Manage contacts; returns the panel's binding. */
    private DialToPanelBinding openManageContacts() {
        // setup() takes the activity through create, start and resume, so the dashboard is showing
        // before the click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.settings_button).performClick();
        ShadowLooper.idleMainLooper();
        // Settings opens straight away because no password is stored after resetProcess.
        ProtectionSettingsBinding settings = DataBindingUtil.getBinding(current().getView());
        settings.mboundView7.performClick();
        ShadowLooper.idleMainLooper();
        Fragment screen = current();
        assertTrue(screen instanceof ContactsFragment);
        DialToPanelBinding panel = DataBindingUtil.getBinding(screen.getView());
        // Lays out the contacts list so that row() can find its children at once.
        layout(panel.pinnedList);
        return panel;
    }

    /**
     * Returns the fragment now in the activity's container, which changes with each navigation.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs the posted work and lays the list out, so its rows exist. */
    private static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        // Exact 480 by 1600 specs give the list a fixed size, so it binds enough rows; with a zero
        // size it would have no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Idles again for work posted during layout.
        ShadowLooper.idleMainLooper();
    }

    /** The contact row showing this name (item_contacts binding_3). */
    private static ToggleRowBinding row(RecyclerView contacts, String name) {
        layout(contacts);
        for (int i = 0; i < contacts.getChildCount(); i++) {
            ToggleRowBinding row = DataBindingUtil.getBinding(contacts.getChildAt(i));
            // Matches on mboundView3's text. Only laid-out rows are searched, and the 1600 px
            // height covers these few contacts.
            if (name.contentEquals(row.mboundView3.getText())) {
                return row;
            }
        }
        // Reached when no laid-out row shows the name.
        throw new AssertionError("no row " + name);
    }

    /** The subtitles (numbers) of the dial-to rows as shown. */
    private static String shown(RecyclerView dialTo) {
        layout(dialTo);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < dialTo.getChildCount(); i++) {
            ClickableCardItemBinding row = DataBindingUtil.getBinding(dialTo.getChildAt(i));
            // Each row adds "title:subtitle ", so two entries read like "Solo:111 Multi:333"; an
            // empty list gives "".
            out.append(row.title.getText()).append(':').append(row.subtitle.getText()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void addRemoveSaveThenContactsScreenShowsTheList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        DialToPanelBinding panel = openManageContacts();
        // All three contacts are listed, including the one without numbers.
        assertEquals(3, panel.pinnedList.getAdapter().getItemCount());
        assertEquals("Solo", row(panel.pinnedList, "Solo").mboundView3.getText().toString());

        // A contact with one number has it added directly, with no chooser.
        row(panel.pinnedList, "Solo").mboundView0.performClick();
        assertEquals("Solo:111", shown(panel.appList));
        // Two numbers open the chooser; position 1 picks the second number, "333".
        row(panel.pinnedList, "Multi").mboundView0.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("Solo:111 Multi:333", shown(panel.appList));

        // A tap on a dial-to entry removes it.
        panel.appList.getChildAt(0).performClick();
        assertEquals("Multi:333", shown(panel.appList));

        panel.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        List<DialToEntry> saved = DialTo.INSTANCE.getDialToList();
        assertEquals(1, saved.size());
        assertEquals(multi, saved.get(0).contactId);
        // index is the position of the chosen number within the contact's numbers: 333 is Multi's
        // second number, so the index is 1.
        assertEquals(1, saved.get(0).index);
        assertTrue("back on Settings", current() instanceof phone.ui.settings.SettingsFragment);

        // The Contacts screen now shows the saved number.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.contacts_button).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView cards = (RecyclerView) ((android.view.ViewGroup) current().getView()).getChildAt(0);
        StringBuilder screen = new StringBuilder();
        // Polls for up to about 3 s, sleeping 10 ms and laying the list out again each round,
        // until the dump holds "333". The dump is cleared each round so that only the current
        // screen is checked.
        for (int i = 0; i < 300 && !screen.toString().contains("333"); i++) {
            Thread.sleep(10);
            layout(cards);
            screen.setLength(0);
            StartExample.print(cards, "", screen);
        }
        assertTrue(screen.toString(), screen.toString().contains("Multi") && screen.toString().contains("333"));
        // Only the saved number appears, since Solo's entry was removed before saving.
        assertFalse(screen.toString(), screen.toString().contains("111"));
    }

    @Test
    public void chooserDismissedOrNoNumberAddsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Turned on so the no-number case shows its debug toast.
        DebugToast.ToastUtil.setDebugEnabled(true);
        DialToPanelBinding panel = openManageContacts();

        // Several numbers: the "Select" chooser lists them; cancelling adds nothing.
        row(panel.pinnedList, "Multi").mboundView0.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = chooser.getListView();
        // The chooser lists the contact's numbers in the order they were added.
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("222", items.getAdapter().getItem(0).toString());
        assertEquals("333", items.getAdapter().getItem(1).toString());
        // Cancelling closes the chooser without picking an item.
        chooser.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("", shown(panel.appList));

        // No number: only the debug toast.
        row(panel.pinnedList, "Nobody").mboundView0.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("DEBUG:Not found target to dial.", ShadowToast.getTextOfLatestToast());
        // The item count comes from the adapter, so it does not depend on layout.
        assertEquals(0, panel.appList.getAdapter().getItemCount());
    }

    @Test
    public void savedListIsLoadedAndSavingEmptyClearsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        DialToPanelBinding first = openManageContacts();
        row(first.pinnedList, "Solo").mboundView0.performClick();
        first.saveButton.performClick();
        ShadowLooper.idleMainLooper();

        // Opening again shows the stored entry; removing it and saving stores an empty list.
        ((ProtectionSettingsBinding) DataBindingUtil.getBinding(current().getView())).mboundView7.performClick();
        ShadowLooper.idleMainLooper();
        DialToPanelBinding again = DataBindingUtil.getBinding(current().getView());
        assertEquals("Solo:111", shown(again.appList));
        again.appList.getChildAt(0).performClick();
        again.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        // Saving an emptied panel stores an empty list rather than keeping the earlier entry.
        assertTrue(DialTo.INSTANCE.getDialToList().isEmpty());
    }

    @Test
    public void withoutPermissionNothingIsListed() {
        // READ_CONTACTS is not granted here, so no contact is read.
        DialToPanelBinding panel = openManageContacts();
        assertEquals(0, panel.pinnedList.getAdapter().getItemCount());
        assertEquals(0, panel.appList.getAdapter().getItemCount());
    }

    @Test
    public void checkboxWritesWhitelisted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        DialToPanelBinding panel = openManageContacts();
        ToggleRowBinding row = row(panel.pinnedList, "Solo");
        ClipboardEntryKey item = row.item;
        assertEquals(Boolean.FALSE, item.whitelisted.getValue());
        // mboundView1 toggles the row item's whitelisted value; a second click brings it back to
        // false.
        row.mboundView1.performClick();
        assertEquals(Boolean.TRUE, item.whitelisted.getValue());
        row.mboundView1.performClick();
        assertEquals(Boolean.FALSE, item.whitelisted.getValue());
    }
}
