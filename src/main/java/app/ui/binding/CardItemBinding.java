package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jobtools.jailphone.R;

import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.items.ContentItem;
import app.contacts.ClipboardHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card bound to a ContentItem with icon, title and subtitle. Tapping copies the subtitle to the
 * clipboard.
 */
public class CardItemBinding extends ItemStateBindingBase {

    /**
     * Bit 1 marks an item change, either a new item or its field 0 changing. Bit 4 marks the
     * initial full bind.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout root;
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    public CardItemBinding(DataBindingComponent component, View view) {
        // One observed local field, slot 0, which is the item.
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
            // Forces the first pass to apply, even with no item set.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public CardClickListener listener;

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
        // 5 is the item bit OR the initial bit.
        long value = dirtyFlags & 5L;
        CardClickListener listener = null;
        if (value != 0L) {
            // A null item leaves the image, texts and listener null, which clears a recycled row.
            if (item != null) {
                // Label and icon values are cast to String and Drawable. Other types fail here.
                title = (String) item.entry.resolve().getDetails().label.getValue();
                subtitle = item.getSubtitle();
                drawable = (Drawable) item.entry.resolve().getDetails().icon.getValue();
                listener = this.listener;
                // One listener is created lazily and reused. Only its model changes per bind.
                if(listener == null) {
                    listener = new CardClickListener();
                    this.listener = listener;
                }
                listener.model = item;
            }
        }
        if (value != 0L) {
            root.setOnClickListener(listener);
            image.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;

        // Only slot 0 is observed, and only field id 0 of it marks the item dirty. Other fields
        // are ignored.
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
            // Variable 3 is reported as handled, but clicks always go through CardClickListener.
            if (3 != variableId) {
                return handled;
            }
            variable = (View.OnClickListener) variable;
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

    public static class CardClickListener implements View.OnClickListener {
        public ContentItem model;

        @Override
        public void onClick(View view) {
            Objects.requireNonNull(model);
            Intrinsics.checkNotNullParameter(view, "view");
            // Copies the subtitle, not the title.
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            ClipboardHelper.INSTANCE.copyText(context, model.getSubtitle());
        }
    }
}
