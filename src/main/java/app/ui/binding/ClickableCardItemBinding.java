package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jobtools.jailphone.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.items.ContentItem;

public class ClickableCardItemBinding extends ClickableItemBindingBase {

    /**
     * Bit 1 marks an item change, bit 2 a listener change, and bit 4 the initial full bind.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout root;
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    public ClickableCardItemBinding(DataBindingComponent component, View view) {
        super(component, view, 1);

        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null);

        root = (LinearLayout) bindings[0];
        root.setTag(null);

        image = (AppCompatImageView) bindings[1];
        image.setTag(null);

        title = (AppCompatTextView) bindings[2];
        title.setTag(null);

        subtitle = (AppCompatTextView) bindings[3];
        subtitle.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        Drawable drawable = null;
        String title = null;
        String subtitle = null;
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ContentItem item = this.item;
        View.OnClickListener clickListener = this.clickListener;
        // 5 covers the item and initial bits. It gates the image and texts.
        long value = dirtyFlags & 5L;
        if (value != 0L) {
            if (item != null) {
                title = (String) item.entry.resolve().getDetails().label.getValue();
                subtitle = item.getSubtitle();
                drawable = (Drawable) item.entry.resolve().getDetails().icon.getValue();
            }
        }
        // 6 covers the listener and initial bits. A new listener alone does not reload the label
        // or icon.
        if ((dirtyFlags & 6L) != 0L) {
            root.setOnClickListener(clickListener);
        }
        if (value != 0L) {
            image.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;

        // Only slot 0 is observed, and only field id 0 of it marks the item dirty.
        if (localFieldId != 0) {
            return false;
        } else {
            ContentItem changedItem = (ContentItem) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    changed = true;
                }
            }

            return changed;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (4 == variableId) {
            ContentItem contentItem = (ContentItem) variable;
            updateRegistration(0, contentItem);
            item = contentItem;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(4);
            requestRebind();
        } else {
            // Variable 3 goes through setClickListener, so it also sets the listener dirty bit.
            if (3 != variableId) {
                return handled;
            }
            setClickListener((View.OnClickListener) variable);
        }
        handled = true;
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);
        requestRebind();
    }
}
