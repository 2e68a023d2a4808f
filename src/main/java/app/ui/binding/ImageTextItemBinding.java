/*
 * Binds one AppEntry to a row made of a layout, an icon view and a text view: item.info supplies
 * the icon and label, and the click listener goes on the whole row. Setters record what changed as
 * bits in mDirtyFlags (0x1 item, 0x2 listener, 0x4 first bind) and call requestRebind.
 * executeBindings later takes and clears those bits and writes only the views whose mask they
 * touch.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AppEntry;
import app.model.AppInfo;
import io.jobtools.jailphone.R;

public class ImageTextItemBinding extends SimpleItemBinding {
    public final android.widget.LinearLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ImageTextItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // No observed fields, so changes inside the AppEntry are not tracked; only replacing it
        // through setVariable() rebinds.
        super(bindingComponent, root, 0);
        // The three views come back at indices 0 to 2 in layout order; clearing their tags and
        // tagging root with this binding lets a lookup by root find this binding.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 field value; bit 0x4 lies in both the 0x5 and 0x6 masks, so the
            // first pass writes icon, label and listener even when nothing was set.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        AppEntry item;
        View.OnClickListener clickListener;
        AppInfo appInfo = null;
        Drawable icon = null;
        String title = null;

        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        item = this.item;
        clickListener = this.clickListener;

        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // A null item or a null info leaves icon and title null, and the views are
                    // then given null.
                    if (item != null) {
                        // read item.info
                        appInfo = item.info;
                    }


                    if (appInfo != null) {
                        // read item.info.label
                        title = appInfo.label;
                        // read item.info.getIcon()
                        icon = appInfo.getIcon();
                    }
            }
        }
        // Example: after only setVariable(4, entry) the flags are 0x1, so 0x1 & 0x6 is 0 and the
        // listener is left alone while the icon and label are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setImageDrawable(icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the item and id 3 the listener; any other id returns false so the caller can
        // tell the variable is not declared here.
        if (4 == variableId) {
            this.item = (AppEntry) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener ClickListener) {

        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;

}
