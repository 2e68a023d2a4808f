package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AppEntry;

/**
 * Base for rows bound to an AppEntry plus a click listener; each subclass picks the dirty bit its
 * setters mark.
 */
public abstract class SimpleItemBinding extends ViewDataBinding {

    public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);
    @androidx.annotation.Nullable
    public View.OnClickListener clickListener;

    @androidx.annotation.Nullable
    public AppEntry item;

    public SimpleItemBinding(@androidx.annotation.Nullable Object _bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
) {
        super(_bindingComponent, root, localFieldCount
);
    }

}
