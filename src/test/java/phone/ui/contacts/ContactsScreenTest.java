/*
 * Tests the Contacts screen. Contacts are added to a stubbed contacts provider, and a dial-to list
 * that refers to them is stored as JSON. The screen opened from the dashboard is then checked for
 * one card per entry, the chosen number on each card, and a tap that copies that number to the
 * clipboard. openContacts waits both for the loading flag to turn false and for pending bindings
 * to run, because loading happens off the main thread.
 */
package phone.ui.contacts;

import android.view.View;

import app.dialto.DialToEntry;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ContentBinding;

import com.chibatching.kotpref.pref.AbstractPref;
import com.google.gson.Gson;

import contacts.provider.ContactsProviderStub;

import io.jobtools.jailphone.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import phone.app.StartExample;
import phone.data.prefs.DialTo;
import phone.ui.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ContactsScreenTest {

    /** Stores the dial-to list the way Manage contacts' save does. */
    private static void storeDialTo(String json) {
        ((AbstractPref) DialTo.listDelegate).setValue(DialTo.INSTANCE, DialTo.propertyDelegates[0], json);
    }

    /** Kotpref's model is a static singleton that outlives Robolectric's per-test prefs. */
    @Before
    public void clearDialTo() {
        StartExample.resetProcess();
    }

    /** The card's binding (its binding_N tags are cleared when it binds). */
    private static CardItemBinding card(ContentBinding b, int position) {
        // The position follows the list's child order, which matches entry order while every row
        // is laid out.
        return (CardItemBinding) b.list.getChildAt(position).getTag(R.id.dataBinding);
    }

    /** Opens the screen and waits until loading has ended and the binding has caught up. */
    private static ContentBinding openContacts() throws InterruptedException {
        ContentBinding b = (ContentBinding) Screens.open(R.id.contacts_button);
        // Boolean.FALSE.equals treats a null loading value as still loading.
        Screens.waitFor(() -> Boolean.FALSE.equals(b.viewState.loading.getValue()) && !b.hasPendingBindings());
        return b;
    }

    @Test
    public void showsOneCardPerEntryAndTapCopiesItsNumber() throws InterruptedException {
        // Registers the stub under its authority before any contact is added or read.
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsProviderStub.AUTHORITY);
        String mother = StartExample.addContact("Mother", "010-1111-2222");
        String father = StartExample.addContact("Father", "010-3333-4444", "02-555-6666");
        // The second argument picks a number by index: Mother uses index 0, giving 010-1111-2222,
        // and Father uses index 1, giving 02-555-6666.
        storeDialTo(new Gson().toJson(Arrays.asList(new DialToEntry(mother, 0), new DialToEntry(father, 1))));

        ContentBinding b = openContacts();
        // Cards may bind after loading ends, so the test waits for both rows.
        Screens.waitFor(() -> b.list.getChildCount() == 2);
        assertEquals(View.VISIBLE, b.list.getVisibility());
        assertEquals(View.GONE, b.emptyText.getVisibility());
        CardItemBinding first = card(b, 0);
        CardItemBinding second = card(b, 1);
        assertEquals("Mother", first.title.getText().toString());
        assertEquals("010-1111-2222", first.subtitle.getText().toString());
        assertEquals("Father", second.title.getText().toString());
        // Index 1 selected Father's second number, not his first.
        assertEquals("02-555-6666", second.subtitle.getText().toString());
        assertNotNull(second.image.getDrawable());

        second.getRoot().performClick();
        ShadowLooper.idleMainLooper();
        // The tap copies the number shown on the card.
        assertEquals("02-555-6666", Screens.clip());
    }

    @Test
    public void noEntriesOrUnreadableStoredListShowsEmptyText() throws InterruptedException {
        // No dial-to list is stored after the reset, so the empty text shows.
        ContentBinding b = openContacts();
        assertEquals(View.VISIBLE, b.emptyText.getVisibility());
        assertEquals(View.GONE, b.list.getVisibility());

        // Malformed JSON must give the same empty state; each open starts a new activity, so the
        // new value is read.
        storeDialTo("{not a list");
        ContentBinding broken = openContacts();
        assertEquals(View.VISIBLE, broken.emptyText.getVisibility());
        assertEquals(View.GONE, broken.list.getVisibility());
    }
}
