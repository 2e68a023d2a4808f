package app.contacts

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import app.util.BindingAdapters
import io.jobtools.jailphone.R
import java.io.ByteArrayInputStream
import l3.rk

/**
 * [ContactsRepository] is a wrapper for contacts related features.
 */
object ContactsRepository {

    @JvmField
    var ID_COLUMN = ContactsContract.Contacts._ID
    @JvmField
    var DISPLAY_NAME_COLUMN = ContactsContract.Contacts.DISPLAY_NAME
    @JvmField
    var CONTACT_ID_COLUMN: String = ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    @JvmField
    var DATA_COLUMN = ContactsContract.CommonDataKinds.Phone.NUMBER

    val contentResolver: ContentResolver
        get() = BindingAdapters.application.contentResolver

    /**
     * Returns a contact's photo or a default photo if the designated contact
     * does not have a custom photo.
     */
    fun getContactPhoto(id: String): Drawable {
        val uri = ContactsContract.Contacts.CONTENT_URI
        // A non-numeric id throws NumberFormatException here.
        val contactPhotoUri = ContentUris.withAppendedId(uri, id.toLong())
        val photoUri =
            Uri.withAppendedPath(contactPhotoUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
        val projection = arrayOf(ContactsContract.Contacts.Photo.PHOTO)
        // Retrieve the contact's photo.
        val photo = contentResolver.query(photoUri, projection, null, null, null)
            ?.use {
                // Only the first row is read. An empty result or a null blob leaves photo null, so
                // the default icon is returned.
                if (it.moveToNext()) {
                    it.getBlob(0)?.let { data ->
                        ByteArrayInputStream(data).use { BitmapDrawable.createFromStream(it, "Contacts") }
                    }
                }
                else {
                    null
                }
            }
        if (photo != null)
            return photo

        // If the contact's photo is not available, return the default photo.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            rk.getApplication().resources.getDrawable(R.drawable.ic_contacts, null)
        else
            BindingAdapters.application.resources.getDrawable(R.drawable.ic_contacts)
    }

    /**
     * Returns the [Cursor] containing the contact that corresponds
     * with the provided `id`.
     */
    fun findContact(id: String?): Cursor? {
        val contactsUri = ContactsContract.Contacts.CONTENT_URI
        val cursor = contentResolver
            .query(contactsUri, null, null, null, null)
        // A null cursor from the provider is treated as an error, not as "contact not found".
        if (cursor == null) throw NullPointerException("Failed to get contact data")
        // Scans every contact and compares _ID as text. On a match the cursor is returned still
        // open and positioned on that row, so the caller must close it.
        while (cursor.moveToNext())
        {
            if (getColumnValue(cursor, ID_COLUMN) == id)
                return cursor
        }

        // Closed here only when no row matched.
        cursor.close()
        return null
    }

    /**
     * Returns a contact's name.
     */
    fun getContactName(id: String): String {
        // Returns an empty string when no contact has this id. A null display name throws from the
        // non-null assertion.
        return findContact(id)
            ?.use { getColumnValue(it, DISPLAY_NAME_COLUMN)!! } ?: ""
    }

    /**
     * A contact's name and photo, each read when first used.
     */
    class ContactDetails(@JvmField val label: Lazy<String>, @JvmField val icon: Lazy<Drawable>)

    fun getContactDetails(id: String): ContactDetails =
        ContactDetails(lazy { getContactName(id) }, lazy { getContactPhoto(id) })

    /**
     * Returns a value on the specified `cursor` given the `columnName`.
     */
    fun getColumnValue(cursor: Cursor, columnName: String): String? {
        // Throws IllegalArgumentException if the column is absent. An SQL NULL is returned as null
        // rather than passed to getString.
        val columnIndex = cursor.getColumnIndexOrThrow(columnName)
        return if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
    }
}
