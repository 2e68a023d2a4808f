package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import header.HeaderModel;

/**
 * Base for bindings whose layout variable is a HeaderModel.
 */
public abstract class HeaderBindingBase extends ViewDataBinding {
    public HeaderModel header;

    public abstract void setHeader(HeaderModel header);

    public HeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
