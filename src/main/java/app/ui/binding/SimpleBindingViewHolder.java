package app.ui.binding;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * An unparameterized version of {@link ViewDataBindingHolder}.
 * This way you don't need to specify the ViewDataBinding type of the layout binding.
 */
public final class SimpleBindingViewHolder extends ViewDataBindingHolder<ViewDataBinding> {
    /**
     * Takes parent first, while the superclass takes the layout id first.
     */
    public SimpleBindingViewHolder(ViewGroup parent, int layoutId, Integer variableId) {
        super(layoutId, parent, variableId);
    }
}
