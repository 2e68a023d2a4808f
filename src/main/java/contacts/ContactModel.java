/*
 * Wraps a contact id in data that is loaded only when first asked for. ContactModel holds a lazy
 * ModelContacts, which in turn holds three lazy values, each filled from ContactsRepository by its
 * own initializer. getContacts forces the chain: it builds ModelContacts, then runs the phone
 * lookup. That lookup reads the contact row, checks its has_phone_number column and, only when the
 * count is positive, queries the phone rows for that id. Both cursors are closed whether the
 * lookup succeeds or throws. Equality and hashing use only the id, so whether the lazy data is
 * loaded makes no difference.
 */
package contacts;

import android.database.Cursor;
import android.provider.ContactsContract;

import kotlin.collections.EmptyList;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function0;

import app.util2.Lazy;

import repository.ContactPhoneRows;
import app.contacts.ContactsRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.SynchronizedLazy;

import app.sequence.SequenceToList;
import app.sequence.SequenceUtils;

import java.util.List;

public final class ContactModel {
    /**
     * Built on the first getData call; transient keeps it out of any serialized form, so only the
     * id would be stored.
     */
    public final transient Lazy data;
    public final String id;

    public ContactModel() {
        this("");
    }

    public final ModelContacts getData() {
        return (ModelContacts) this.data.getValue();
    }

    /**
     * Getting the lazy values runs PhonesInitializer on the calling thread the first time,
     * including its content-resolver queries.
     */
    public final List<String> getContacts() {
        return (List) getData().phones.getValue();
    }

    public ContactModel(final String id) {
        this.id = id;
        // Reads ContactModel.this.id when invoked, so the ModelContacts gets the same id this
        // model was built with.
        final class DataInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new ModelContacts(ContactModel.this.id);
            }

            DataInitializer() {
                super(0);
            }
        }
        this.data = new SynchronizedLazy(new DataInitializer(), null, 2);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactModel)) {
            return false;
        }
        // Intrinsics.areEqual compares the ids null-safely, so two models with null ids count as
        // equal.
        if (!Intrinsics.areEqual(this.id, ((ContactModel) o).id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null id, though equals accepts null ids through Intrinsics.areEqual.
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ModelContacts(id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Each of the three lazies has its own initializer, so reading details or info does not
     * trigger the phone query.
     */
    public static final class ModelContacts {
        public final String id;
        public final Lazy info;
        public final Lazy phones;
        public final Lazy details;

        public final ContactsRepository.ContactDetails getDetails() {
            return (ContactsRepository.ContactDetails) details.getValue();
        }

        public ModelContacts(final String id) {
            this.id = id;
            final class InfoInitializer extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    return ContactsRepository.INSTANCE.getContactName(ModelContacts.this.id);
                }

                InfoInitializer() {
                    super(0);
                }
            }
            this.info = new SynchronizedLazy(new InfoInitializer(), null, 2);
            final class PhonesInitializer extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    ContactsRepository repository = ContactsRepository.INSTANCE;
                    String contactId = ModelContacts.this.id;
                    Cursor cursor = repository.findContact(contactId);
                    // No contact row gives an empty list rather than null, and there is no cursor
                    // to close.
                    if (cursor == null) {
                        return EmptyList.INSTANCE;
                    }
                    List phoneNumbers;
                    try {
                        int columnIndex = cursor.getColumnIndex("has_phone_number");
                        Integer hasPhoneNumber;
                        // A null column counts as 0, so the phone query is skipped:
                        // has_phone_number null or 0 gives an empty list, while 1 runs the query.
                        if (cursor.isNull(columnIndex)) {
                            hasPhoneNumber = null;
                        } else {
                            hasPhoneNumber = cursor.getInt(columnIndex);
                        }
                        Cursor phoneCursor = null;
                        if ((hasPhoneNumber != null ? hasPhoneNumber.intValue() : 0) > 0) {
                            // Filters the phone rows by contact id, with the id passed as a bound
                            // argument rather than joined into the SQL.
                            phoneCursor = repository.getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsRepository.CONTACT_ID_COLUMN + " = ?", new String[]{contactId}, null);
                        }
                        if (phoneCursor == null) {
                            phoneNumbers = EmptyList.INSTANCE;
                        } else {
                            try {
                                // The rows are collected into a list here, before the cursor is
                                // closed below.
                                phoneNumbers = SequenceToList.toList(SequenceUtils.asSequence(new ContactPhoneRows(phoneCursor)));
                            } catch (Throwable e) {
                                // Closes the phone cursor with the failure attached, then rethrows
                                // it; the outer catch then closes the contact cursor as well.
                                CloseableKt.closeFinally(phoneCursor, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(phoneCursor, null);
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(cursor, null);
                    return phoneNumbers;
                }

                PhonesInitializer() {
                    super(0);
                }
            }
            this.phones = new SynchronizedLazy(new PhonesInitializer(), null, 2);
            final class DetailsInitializer extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    return ContactsRepository.INSTANCE.getContactDetails(ModelContacts.this.id);
                }

                DetailsInitializer() {
                    super(0);
                }
            }
            this.details = new SynchronizedLazy(new DetailsInitializer(), null, 2);
        }
    }
}
