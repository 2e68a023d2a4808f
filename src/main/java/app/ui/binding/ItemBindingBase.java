package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clipboard.ItemModel;

/**
 * Base for bindings whose layout variable is an ItemModel.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public ItemModel item;

    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
