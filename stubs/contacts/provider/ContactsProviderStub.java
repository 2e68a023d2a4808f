// Stand-in for the device contacts provider (com.android.contacts), which Robolectric does not have.
package contacts.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * In-memory contacts provider for authority "com.android.contacts". Register it with
 * {@code Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsProviderStub.AUTHORITY)}.
 *
 * Tables: contacts(_id, display_name, has_phone_number) and phones(_id, contact_id, data1).
 * URIs: Contacts.CONTENT_URI, Contacts.CONTENT_URI/#/photo (always null) and Phone.CONTENT_URI
 * (data/phones), the ones the app reads. Queries pass the caller's projection,
 * selection, selectionArgs and sortOrder to SQLite. Inserting a phone sets has_phone_number = 1 on
 * its contact.
 */
public class ContactsProviderStub extends ContentProvider {
    public static final String AUTHORITY = ContactsContract.AUTHORITY;

    public static final String TABLE_CONTACTS = "contacts";
    public static final String TABLE_PHONES = "phones";

    private static final int CONTACTS = 1;
    private static final int CONTACT_PHOTO = 2;
    private static final int PHONES = 3;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(AUTHORITY, "contacts/#/" + ContactsContract.Contacts.Photo.CONTENT_DIRECTORY, CONTACT_PHOTO);
        MATCHER.addURI(AUTHORITY, "data/phones", PHONES);
    }

    private static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // A null name gives an in-memory database.
            super(context, null, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " ("
                    + ContactsContract.Contacts._ID + " INTEGER PRIMARY KEY, "
                    + ContactsContract.Contacts.DISPLAY_NAME + " TEXT, "
                    + ContactsContract.Contacts.HAS_PHONE_NUMBER + " INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE " + TABLE_PHONES + " ("
                    + ContactsContract.CommonDataKinds.Phone._ID + " INTEGER PRIMARY KEY, "
                    + ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " INTEGER, "
                    + ContactsContract.CommonDataKinds.Phone.NUMBER + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private DbHelper helper;

    public ContactsProviderStub() {
    }

    @Override
    public boolean onCreate() {
        helper = new DbHelper(getContext());
        return true;
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    private static String tableOf(int match, Uri uri) {
        switch (match) {
            case CONTACTS:
                return TABLE_CONTACTS;
            case PHONES:
                return TABLE_PHONES;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        // Null here, where the device provider returns a cursor, which is empty when the contact
        // has no photo.
        if (match == CONTACT_PHOTO) {
            // No contact has a photo.
            return null;
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(tableOf(match, uri));
        Cursor cursor = builder.query(db(), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        ContentValues row = values != null ? new ContentValues(values) : new ContentValues();
        Uri result;
        if (match == CONTACTS) {
            // The device contacts provider rejects inserts into the contacts table because it
            // creates aggregate contacts itself; this stub inserts the row directly.
            long id = db().insertOrThrow(TABLE_CONTACTS, null, row);
            result = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
        } else if (match == PHONES) {
            long id = db().insertOrThrow(TABLE_PHONES, null, row);
            Long contactId = row.getAsLong(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
            if (contactId != null) {
                ContentValues flag = new ContentValues();
                flag.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, 1);
                db().update(TABLE_CONTACTS, flag, ContactsContract.Contacts._ID + " = ?",
                        new String[]{String.valueOf(contactId)});
            }
            result = ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, id);
        } else {
            throw new IllegalArgumentException("Unsupported URI for insert " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The device provider supports updates, but this stub throws for every URI.
        throw new UnsupportedOperationException("The app does not update contacts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The app does not delete contacts");
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; the device provider returns each URI's MIME type, such as
        // Contacts.CONTENT_TYPE for the contacts directory.
        return null;
    }
}
