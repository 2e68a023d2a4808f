/*
 * Keeps a contact id and a number index, and loads the contact lazily: resolve() builds a
 * ContactModel for the id on its first call and caches getData() for later calls.
 */
package app.dialto;

import contacts.ContactModel;

/**
 * One saved dial-to target: a contact and the index of the chosen number among its numbers.
 */
public final class DialToEntry {
    public final String contactId;
    public final int index;
    private transient ContactModel.ModelContacts contact;

    public DialToEntry(String contactId, int index) {
        this.contactId = contactId;
        this.index = index;
    }

    /** The contact's data, read from the contacts provider on first use. */
    public ContactModel.ModelContacts resolve() {
        if (contact == null) {
            // A null result isn't cached, so it is queried again on the next call.
            contact = new ContactModel(contactId).getData();
        }
        return contact;
    }
}
