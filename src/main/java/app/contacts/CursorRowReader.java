/*
 * Iterator that advances a Cursor one row per next() and returns one column's value through
 * ContactsRepository.getColumnValue.
 */
package app.contacts;

import android.database.Cursor;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Reads one column of each row, the contact id unless told otherwise; the caller closes the
 * cursor.
 */
public class CursorRowReader implements Iterator<String> {
    public final Cursor cursor;
    public final String column;

    public CursorRowReader(Cursor cursor) {
        this(cursor, ContactsRepository.ID_COLUMN);
    }

    protected CursorRowReader(Cursor cursor, String column) {
        this.cursor = cursor;
        this.column = column;
    }

    @Override
    public boolean hasNext() {
        // This doesn't move the cursor. A fresh cursor sits at -1, so with 3 rows it answers true
        // at -1, 0 and 1 and false at 2; an empty cursor gives -1 < -1, false.
        return cursor.getPosition() < cursor.getCount() - 1;
    }

    @Override
    public String next() {
        // Moving first lets the first next() read row 0 from the initial position -1.
        if (!cursor.moveToNext()) {
            throw new NoSuchElementException();
        }
        return ContactsRepository.INSTANCE.getColumnValue(cursor, column);
    }
}
