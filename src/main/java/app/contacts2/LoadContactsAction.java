/*
 * Rx success handler that rebuilds both lists of a ContactsViewModel from scratch: it queries all
 * contacts, turns each row into a ContactModel, drops duplicates and fills the contacts adapter,
 * then wraps the saved dial-to entries and fills the dial-to adapter. The value it receives is
 * ignored, and it returns Unit.
 */
package app.contacts2;

import android.database.Cursor;
import android.provider.ContactsContract;

import app.contacts.ContactsRepository;
import app.contacts.CursorRowReader;
import app.dialto.DialToEntry;
import app.items.ClipboardEntryKey;
import app.items.ContentItem;

import contacts.ContactModel;

import app.sequence.SequenceToList;
import app.sequence.SequenceUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import phone.data.prefs.DialTo;

public final class LoadContactsAction extends Lambda implements Function1 {
    public final ContactsViewModel viewModel;

    public LoadContactsAction(ContactsViewModel contactsViewModel) {
        super(1);
        this.viewModel = contactsViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Objects.requireNonNull(this.viewModel);
        // A null projection asks for every column; a null cursor from the resolver ends the call
        // with a NullPointerException.
        Cursor query = ContactsRepository.INSTANCE.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        Objects.requireNonNull(query, "Failed to get contacts data");
        Iterable<String> contacts;
        try {
            // The rows are copied into a list while the cursor is still open, because it is closed
            // right after.
            contacts = SequenceToList.toList(SequenceUtils.asSequence(new CursorRowReader(query)));
        } catch (Throwable th) {
            // The cursor is closed on both paths, together with the thrown error when
            // reading fails.
            CloseableKt.closeFinally(query, th);
            throw th;
        }
        CloseableKt.closeFinally(query, null);
        // collectionSizeOrDefault uses the collection's size as initial capacity, or 10 for a
        // plain Iterable.
        List<ContactModel> objects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contacts, 10));
        for (String contactModel : contacts) {
            objects.add(new ContactModel(contactModel));
        }
        // distinct keeps the first of each group of equal models in their original order; e.g.
        // rows A, B, A give A, B.
        Iterable<ContactModel> contactModels = CollectionsKt.distinct(objects);
        List<ClipboardEntryKey> contactItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contactModels, 10));
        for (ContactModel model : contactModels) {
            contactItems.add(new ClipboardEntryKey(model));
        }
        // Contacts are loaded before the dial-to entries, and each list replaces the old one in one call.
        this.viewModel.contactsAdapter.replaceItems(contactItems);
        Iterable<DialToEntry> entries = DialTo.INSTANCE.getDialToList();
        List<ContentItem> dialToItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (DialToEntry entry : entries) {
            dialToItems.add(new ContentItem(entry));
        }
        this.viewModel.dialToAdapter.replaceItems(dialToItems);
        return Unit.INSTANCE;
    }
}
