/*
 * Data-binding base that keeps the ContactsViewModel in viewState and declares setViewState, which
 * ContentBinding implements to observe the model and rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import contacts.ContactsViewModel;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public ContactsViewModel viewState;

    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewState(@Nullable ContactsViewModel viewState);
}
