/*
 * Declares a data-binding parent that holds one ContactsViewModel in the public field item and
 * leaves setItem to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.contacts2.ContactsViewModel;

public abstract class DialToBindingBase extends ViewDataBinding {
    public ContactsViewModel item;

    public abstract void setItem(ContactsViewModel item);

    public DialToBindingBase(Object bindings, View view, int localFieldCount) {
        super(bindings, view, localFieldCount);
    }
}
