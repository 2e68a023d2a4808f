package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.items.ContentItem;

/**
 * Base for card bindings whose click handler is supplied from outside, not built per item.
 */
public abstract class ClickableItemBindingBase extends ViewDataBinding {
    public ContentItem item;
    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener listener);

    public ClickableItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
