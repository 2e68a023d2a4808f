package repository;

import android.database.Cursor;

import app.contacts.ContactsRepository;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Reads the phone number of each row; the caller closes the cursor.
 */
public final class ContactPhoneRows implements Iterator<String> {
    public final Cursor cursor;

    public ContactPhoneRows(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public boolean hasNext() {
        return cursor.getPosition() < cursor.getCount() - 1;
    }

    @Override
    public String next() {
        if (!cursor.moveToNext()) {
            throw new NoSuchElementException();
        }
        return ContactsRepository.INSTANCE.getColumnValue(cursor, ContactsRepository.DATA_COLUMN);
    }
}
