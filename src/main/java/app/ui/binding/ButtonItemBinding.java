package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jobtools.jailphone.R;

import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.clipboard.ItemModel;

public class ButtonItemBinding extends ItemBindingBase {
    /**
     * Bit 1 marks an item change and bit 2 the initial full bind. executeBindings checks both.
     */
    public long dirtyFlags = -1L;

    public final AppCompatButton button;

    public ButtonItemBinding(DataBindingComponent component, View view) {
        super(component, view, 0);

        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null);

        ((LinearLayout) bindings[0]).setTag(null);
        button = (AppCompatButton) bindings[1];
        button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Forces the first executeBindings to apply, even before any item is set.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    public ButtonItemBinding.ButtonClickListener listener;

    @Override
    public void executeBindings() {
        String label = null;

        long flags;
        // Flags are read and cleared under the lock, so changes that arrive during this pass wait
        // for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ItemModel model = item;
        // 3 is the item bit OR the initial bit.
        long changed = flags & 3L;
        ButtonClickListener clickListener = null;
        // With a null item, the button gets a null listener and label, which clears whatever a
        // previous row left.
        if (changed != 0L && model != null) {
            clickListener = listener;
            // One listener is created lazily and reused. Only its model changes per bind.
            if (clickListener == null) {
                clickListener = new ButtonClickListener();
                listener = clickListener;
            }

            clickListener.model = model;
            label = model.label;
        }

        if (changed != 0L) {
            button.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(button, label);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 4 sets the item. Any other id returns false.
        if (4 == variableId) {
            item = (ItemModel) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(4);
            requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ButtonClickListener implements View.OnClickListener {
        public ItemModel model;

        @Override
        public void onClick(View view) {
            // Clicks arrive only after a bind with a non-null item, because the button has no
            // listener otherwise.
            Objects.requireNonNull(model);
            Intrinsics.checkNotNullParameter(view, "view");
            model.action.invoke(view, model.label);
        }
    }
}
