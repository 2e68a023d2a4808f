package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.items.ContentItem;

/**
 * Base for bindings whose layout variable is a ContentItem.
 */
public abstract class ItemStateBindingBase extends ViewDataBinding {
    public ContentItem item;

    public ItemStateBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
