/*
 * Pairs a ContactModel with a LiveData checkbox state, whitelisted, which starts FALSE, so a new
 * row is unchecked until something sets it.
 */
package app.items;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import contacts.ContactModel;

/**
 * A row of the pick-contacts list: the contact and its checkbox.
 */
public final class ClipboardEntryKey extends BaseObservable {
    public final ContactModel contact;
    public final MutableLiveData<Boolean> whitelisted = new MutableLiveData<>(Boolean.FALSE);

    public ClipboardEntryKey(ContactModel contact) {
        this.contact = contact;
    }
}
