package app.contacts2;

import android.database.Cursor;
import android.provider.ContactsContract;

import app.contacts.ContactsRepository;
import app.contacts.CursorRowReader;
import app.dialto.DialToEntry;
import app.items.ClipboardEntryKey;
import app.items.ContentItem;

import contacts.ContactModel;

import e7.l_2;

import f7.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import phone.data.prefs.DialTo;

/**
 * Loads all contacts and the saved dial-to list into the view model's two adapters.
 */
public final class LoadContactsAction extends h_2 implements l_2 {
    public final ContactsViewModel viewModel;

    public LoadContactsAction(ContactsViewModel contactsViewModel) {
        super(1);
        this.viewModel = contactsViewModel;
    }

    @Override
    public Object d(Object obj) {
        Objects.requireNonNull(this.viewModel);
        // Queries every contact with no projection, selection or sort order.
        Cursor query = ContactsRepository.INSTANCE.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // A null cursor fails here with this message.
        Objects.requireNonNull(query, "Failed to get contacts data");
        Iterable<String> contacts;
        try {
            contacts = l7.e_2.s(l7.d_2.r(new CursorRowReader(query)));
        } catch (Throwable th) {
            // The cursor is handed to d.e_2.b on both paths, together with the thrown error when
            // reading fails.
            d.e_2.b(query, th);
            throw th;
        }
        d.e_2.b(query, null);
        List<ContactModel> objects = new ArrayList<>(x6.b_2.o(contacts, 10));
        for (String contactModel : contacts) {
            objects.add(new ContactModel(contactModel));
        }
        Iterable<ContactModel> contactModels = x6.e_2.q(objects);
        List<ClipboardEntryKey> contactItems = new ArrayList<>(x6.b_2.o(contactModels, 10));
        for (ContactModel model : contactModels) {
            contactItems.add(new ClipboardEntryKey(model));
        }
        // Contacts are added before the dial-to entries, and each list is added in one call.
        this.viewModel.contactsAdapter.addItems(contactItems);
        Iterable<DialToEntry> entries = DialTo.INSTANCE.getDialToList();
        List<ContentItem> dialToItems = new ArrayList<>(x6.b_2.o(entries, 10));
        for (DialToEntry entry : entries) {
            dialToItems.add(new ContentItem(entry));
        }
        this.viewModel.dialToAdapter.addItems(dialToItems);
        return w6.h_2.a;
    }
}
