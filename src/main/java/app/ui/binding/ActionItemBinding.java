/*
 * Declares the shared shape of a list row binding: a nullable AppEntry item and a nullable click
 * listener, with setClickListener left abstract so ImageTextRowBinding can store the listener,
 * mark it dirty and rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AppEntry;

/**
 * Subclasses pass their own count of observed local fields through the constructor.
 */
public abstract class ActionItemBinding extends ViewDataBinding {

    public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);
    @androidx.annotation.Nullable
    public View.OnClickListener clickListener;

    @androidx.annotation.Nullable
    public AppEntry item;

    public ActionItemBinding(@androidx.annotation.Nullable Object _bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
) {
        super(_bindingComponent, root, localFieldCount
);
    }

}
