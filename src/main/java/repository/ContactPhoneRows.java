/*
 * CursorRowReader that reads ContactsRepository.DATA_COLUMN instead of the id column; iteration
 * and cursor movement are inherited unchanged.
 */
package repository;

import android.database.Cursor;

import app.contacts.ContactsRepository;
import app.contacts.CursorRowReader;

/**
 * Reads the phone number of each row; the caller closes the cursor.
 */
public final class ContactPhoneRows extends CursorRowReader {

    public ContactPhoneRows(Cursor cursor) {
        super(cursor, ContactsRepository.DATA_COLUMN);
    }
}
