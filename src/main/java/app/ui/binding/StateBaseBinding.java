/*
 * Data-binding base that keeps a ClipboardViewState in the public state field and declares
 * setState for a concrete binding to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.clipboard.ClipboardViewState;

public abstract class StateBaseBinding extends ViewDataBinding {

    public ClipboardViewState state;

    public StateBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setState(@Nullable ClipboardViewState state);
}
