/*
 * Binds a five-view panel to an AppsViewModel: pinnedList gets installedAdapter, appList gets
 * cartAdapter, the save button gets a reusable click listener and the FrameLayout gets a banner
 * load. setItem registers the model, sets flag 1 and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock, and pushes values to the views when flag 1 (item)
 * or flag 2 (initial pass) is set. A save click serializes the cart entries' info to JSON, writes
 * it to the Apps preference and then clears the model's selection.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.adview.AdBindingAdapter;
import app.model.AppEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import app.manage.AppsViewModel;
import com.chibatching.kotpref.pref.AbstractPref;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import app.util.BindingAdapters;

import l3.rk;

import io.jobtools.jailphone.R;

import java.util.ArrayList;
import java.util.Objects;

import phone.data.prefs.Apps;

public class AppsPanelBinding extends AppsBindingBase {
    /**
     * Flag 1 marks a new or changed item and flag 2 the initial pass set by the constructor; zero
     * means nothing is pending.
     */
    public long dirtyFlags;
    public final RecyclerView pinnedList;
    public final RecyclerView appList;
    public final AppCompatButton saveButton;
    public final FrameLayout adContainer;
    public SaveAppsClickListener saveListener;

    public AppsPanelBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 1);
        this.dirtyFlags = -1L;
        // Indexes 0 to 4 hold the root LinearLayout and then the four views kept in the fields
        // below; the root itself is not stored.
        Object[] bindings2 = ViewDataBinding.mapBindings(bindings, root, 5, null);
        ((LinearLayout) bindings2[0]).setTag(null);
        this.pinnedList = (RecyclerView) bindings2[1];
        this.pinnedList.setTag(null);
        this.appList = (RecyclerView) bindings2[2];
        this.appList.setTag(null);
        this.saveButton = (AppCompatButton) bindings2[3];
        this.saveButton.setTag(null);
        this.adContainer = (FrameLayout) bindings2[4];
        this.adContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only flag 2 is set, so the first executeBindings can run before any item exists and
            // then binds null adapters, a null listener and a null banner config.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppsViewModel item = this.item;
        BindingListAdapter<AppEntry, ActionItemBinding> pinnedAdapter = null;
        SaveAppsClickListener listener = null;
        BindingListAdapter<AppEntry, SimpleItemBinding> appAdapter = null;
        String adId = null;
        AdConfig config = null;
        // With no item every local stays null, yet mask 3 still matches, so the block below binds
        // nulls rather than skipping the views.
        if ((dirtyFlags & 3L) != 0 && item != null) {
            appAdapter = item.cartAdapter;
            pinnedAdapter = item.installedAdapter;
            SaveAppsClickListener saveListener = this.saveListener;
            SaveAppsClickListener listener2 = saveListener;
            if (saveListener == null) {
                // The listener is created once and reused; each pass only repoints its value, so
                // the button always acts on the latest item.
                listener2 = new SaveAppsClickListener();
                this.saveListener = listener2;
            }
            listener2.value = item;
            listener = listener2;
            adId = rk.getString(R.string.admob_banner_id_1);
            config = AdConfig.DEFAULT;
        }
        if ((3 & dirtyFlags) != 0) {
            BindingAdapters.setAdapter(this.pinnedList, pinnedAdapter);
            BindingAdapters.setAdapter(this.appList, appAdapter);
            this.saveButton.setOnClickListener(listener);
            AdBindingAdapter.loadBanner(this.adContainer, config, adId);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                // A fieldId 0 notification from the registered item sets flag 1; any other field
                // id is ignored and returns false.
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 4 maps to item; any other id is rejected with false.
        if (4 != variableId) {
            return false;
        }
        setItem((AppsViewModel) value);
        return true;
    }

    @Override
    public void setItem(AppsViewModel item) {
        // Registering at local field 0 routes the item's change notifications to onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public static class SaveAppsClickListener implements View.OnClickListener {
        public AppsViewModel value;

        /**
         * This saves the AppInfo of each cartAdapter entry, which is the adapter shown in appList,
         * not the one in pinnedList.
         */
        @Override
        public void onClick(View view) {
            // requireNonNull cannot fail from this binding, because executeBindings sets value
            // before it attaches the listener to the button.
            Objects.requireNonNull(value);
            Intrinsics.checkNotNullParameter(view, "view");
            Apps apps = Apps.INSTANCE;
            Iterable entries = value.cartAdapter.items;
            // The capacity is the entry count when entries is a Collection, and 10 otherwise.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (AppEntry appEntry : (Iterable<AppEntry>) entries) {
                list.add(appEntry.info);
            }
            Objects.requireNonNull(apps);
            // An empty cart serializes to [] and still overwrites the stored preference.
            String json = new Gson().toJson(list);
            Intrinsics.checkNotNullExpressionValue(json, "gson().toJson(value)");
            ReadWriteProperty delegate = Apps.permittedDelegate;
            KProperty<Object> property = Apps.propertyDelegates[1];
            ((AbstractPref) delegate).setValue(apps, property, json);
            // The selection is reset to null only after the preference write has been made.
            value.selection.setValue(null);
        }
    }
}
