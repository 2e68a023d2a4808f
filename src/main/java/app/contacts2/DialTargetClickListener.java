/*
 * Dialog click handler that adds to the view model's dial-to list an entry pairing the contact's
 * id with the chosen dialog index.
 */
package app.contacts2;

import android.content.DialogInterface;

import app.dialto.DialToEntry;
import app.items.ContentItem;

import kotlin.jvm.internal.Intrinsics;

import contacts.ContactModel;

public final class DialTargetClickListener implements DialogInterface.OnClickListener {
    public final ContactsViewModel owner;
    public final ContactModel model;

    public DialTargetClickListener(ContactsViewModel contactsViewModel, ContactModel contactModel) {
        this.owner = contactsViewModel;
        this.model = contactModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        // For a list dialog, i is the clicked position, e.g. the third option gives 2; dialog
        // buttons pass negative constants instead.
        owner.dialToAdapter.addItem(new ContentItem(new DialToEntry(model.id, i)));
    }
}
