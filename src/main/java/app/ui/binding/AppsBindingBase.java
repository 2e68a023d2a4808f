/*
 * Declares a data-binding parent that holds one AppsViewModel in the public field item and leaves
 * setItem to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.manage.AppsViewModel;

public abstract class AppsBindingBase extends ViewDataBinding {
    public AppsViewModel item;

    public abstract void setItem(AppsViewModel item);

    public AppsBindingBase(Object bindings, View view, int localFieldCount) {
        super(bindings, view, localFieldCount);
    }
}
