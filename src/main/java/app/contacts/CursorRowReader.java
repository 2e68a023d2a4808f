package app.contacts;

import android.database.Cursor;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Reads the contact id of each row; the caller closes the cursor.
 */
public final class CursorRowReader implements Iterator<String> {
    public final Cursor cursor;

    public CursorRowReader(Cursor cursor) {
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
        return ContactsRepository.INSTANCE.getColumnValue(cursor, ContactsRepository.ID_COLUMN);
    }
}
