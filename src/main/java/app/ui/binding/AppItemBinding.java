/*
 * Binds one AppEntry to a row with an icon and a title, and makes a tap on the row start that app.
 * setVariable stores the entry directly rather than observing it, so only another setVariable call
 * sets bit 1 and schedules a pass; bit 2 marks the first pass. executeBindings reads the label and
 * icon from the entry's AppInfo and points a single cached AppLaunchClickListener at the current
 * entry. That listener resolves the launch intent at click time through the package manager of
 * BindingAdapters.getApplication().
 */
package app.ui.binding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.util.BindingAdapters;

import app.model.AppEntry;
import app.model.AppInfo;

import io.jobtools.jailphone.R;

import java.util.Objects;

public class AppItemBinding extends AppItemBaseBinding {

    /**
     * Created on the first pass that has a non-null item and reused after that; each later pass
     * only replaces its item.
     */
    public AppLaunchClickListener clickListener;
    public long dirtyFlags;

    public final LinearLayout container;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleView;

    public AppItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);

        dirtyFlags = -1;

        // Three bound views: index 0 is the row layout, 1 the icon and 2 the title.
        Object[] objects = mapBindings(bindingComponent, root, 3, null);
        LinearLayout layout = (LinearLayout) objects[0];
        layout.setTag(null);

        container = layout;

        AppCompatImageView view = (AppCompatImageView) objects[1];
        view.setTag(null);

        icon = view;

        AppCompatTextView textView = (AppCompatTextView) objects[2];
        textView.setTag(null);

        titleView = textView;

        View viewRoot = root;
        viewRoot.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtySnapshot;
        AppEntry oldItemSnapshot;

        synchronized (this) {
            dirtySnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        oldItemSnapshot = item;
        Drawable iconDrawable = null;
        String packageVersionLabel = null;
        AppLaunchClickListener launchClickListener = null;

        if ((dirtySnapshot & 3) != 0L) {
            // With a null item the listener, icon and title all stay null, so the row's click
            // listener is cleared and both views are emptied.
            if (oldItemSnapshot != null) {
                launchClickListener = clickListener;

                if (clickListener == null) {
                    launchClickListener = new AppLaunchClickListener();
                    clickListener = launchClickListener;
                }
                // Pointing the same listener at each new item means a recycled row does not
                // allocate a new listener.
                launchClickListener.item = oldItemSnapshot;
                AppInfo packageInfo1 = oldItemSnapshot.info;
                // With a null info the listener is still attached, but the icon and title are
                // cleared.
                if (packageInfo1 != null) {
                    String str = packageInfo1.label;
                    iconDrawable = packageInfo1.getIcon();
                    packageVersionLabel = str;
                }
            }

        }
        if ((dirtySnapshot & 3) != 0L) {
            container.setOnClickListener(launchClickListener);
            icon.setImageDrawable(iconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, packageVersionLabel);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            item = (AppEntry) variableValue;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);

            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class AppLaunchClickListener implements View.OnClickListener {

        public AppEntry item;

        @Override
        public void onClick(View view) {
            // Throws NullPointerException if a click comes before executeBindings has given this
            // listener an item.
            Objects.requireNonNull(item);

            // A null info gives no intent, nor does getLaunchIntentForPackage for a package with no
            // launcher activity, and the click then does nothing.
            Intent i = item.info == null ? null : BindingAdapters.getApplication().getPackageManager().getLaunchIntentForPackage(item.info.packageName);
            if (i != null) {
                BindingAdapters.getApplication().startActivity(i);
            }
        }
    }
}
