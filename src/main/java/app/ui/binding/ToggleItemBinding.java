package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.items.ClipboardEntryKey;

/**
 * Base for rows bound to a ClipboardEntryKey and a click listener; each subclass picks the dirty
 * bit its setters mark.
 */
public abstract class ToggleItemBinding extends ViewDataBinding {

    public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);
    @androidx.annotation.Nullable
    public View.OnClickListener clickListener;

    @androidx.annotation.Nullable
    public ClipboardEntryKey item;

    public ToggleItemBinding(@androidx.annotation.Nullable Object _bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
) {
        super(_bindingComponent, root, localFieldCount
);
    }

}
