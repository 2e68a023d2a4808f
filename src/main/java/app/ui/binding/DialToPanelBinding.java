/*
 * Binds a panel with two lists, a save button and a banner container to a ContactsViewModel:
 * pinnedList shows contactsAdapter and appList shows dialToAdapter. setItem registers the model at
 * local field 0, sets flag 1 and requests a rebind, while the constructor sets flag 2 for the
 * initial pass. executeBindings snapshots and clears the flags under the lock and pushes values
 * whenever either flag is set. The save button's reusable listener gathers the entry field of each
 * dialToAdapter item, stores that list as JSON in the DialTo preference and then clears the
 * model's subject.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.contacts2.ContactsViewModel;
import app.items.ClipboardEntryKey;
import app.items.ContentItem;
import com.google.gson.Gson;
import com.chibatching.kotpref.pref.AbstractPref;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import app.util.BindingAdapters;

import l3.rk;

import io.jobtools.jailphone.R;

import java.util.ArrayList;
import java.util.Objects;

import phone.data.prefs.DialTo;

public class DialToPanelBinding extends DialToBindingBase {
    /**
     * Flag 1 marks a replaced or changed item and flag 2 the initial pass; each executeBindings
     * resets the flags to zero.
     */
    public long dirtyFlags;
    public final RecyclerView pinnedList;
    public final RecyclerView appList;
    public final FrameLayout adContainer;
    public final AppCompatButton saveButton;
    public SaveDialToClickListener saveListener;

    public DialToPanelBinding(DataBindingComponent bindingComponent, View contentView) {
        super(bindingComponent, contentView, 1);
        this.dirtyFlags = -1L;
        // Indexes 0 to 4 are the root LinearLayout and then the four views kept below; index 3 is
        // the save button and index 4 the banner container.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, contentView, 5, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.pinnedList = (RecyclerView) bindings[1];
        this.pinnedList.setTag(null);
        this.appList = (RecyclerView) bindings[2];
        this.appList.setTag(null);
        this.saveButton = (AppCompatButton) bindings[3];
        this.saveButton.setTag(null);
        this.adContainer = (FrameLayout) bindings[4];
        this.adContainer.setTag(null);
        contentView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first pass has only flag 2 and usually no item, so both lists, the button
            // listener and the banner receive nulls.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactsViewModel item = this.item;
        BindingListAdapter<ClipboardEntryKey, ToggleItemBinding> pinnedAdapter = null;
        SaveDialToClickListener dialToClickListener = null;
        BindingListAdapter<ContentItem, ClickableItemBindingBase> appAdapter = null;
        String adId = null;
        AdConfig config = null;
        // Mask 3 covers both flags. With a null item the locals stay null, and the views are bound
        // to nulls below instead of being skipped.
        if ((3 & dirty) != 0) {
            if (item != null) {
                adId = rk.getString(R.string.admob_banner_id_1);
                pinnedAdapter = item.contactsAdapter;
                config = AdConfig.DEFAULT;
                appAdapter = item.dialToAdapter;
                SaveDialToClickListener listener = this.saveListener;
                SaveDialToClickListener dialToClickListener2 = listener;
                // The listener is created on first use and reused, and each pass repoints its
                // value at the current item.
                if (listener == null) {
                    dialToClickListener2 = new SaveDialToClickListener();
                    this.saveListener = dialToClickListener2;
                }
                dialToClickListener2.value = item;
                dialToClickListener = dialToClickListener2;
            }
        }
        if ((3 & dirty) != 0) {
            BindingAdapters.setAdapter(this.pinnedList, pinnedAdapter);
            BindingAdapters.setAdapter(this.appList, appAdapter);
            this.saveButton.setOnClickListener(dialToClickListener);
            // loadBanner receives the default config and adId only when an item exists; otherwise
            // both are null.
            AdBindingAdapter.loadBanner(this.adContainer, config, adId);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((ContactsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(ContactsViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A fieldId 0 notification from the item sets flag 1, so the lists, the listener
                // and the banner are rebound.
                this.dirtyFlags |= 1;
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
        // Variable id 4 is the only one this binding accepts.
        if (4 != variableId) {
            return false;
        }
        setItem((ContactsViewModel) value);
        return true;
    }

    @Override
    public void setItem(ContactsViewModel item) {
        // The item is registered before it is stored, so change notifications from the new item
        // reach onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public static class SaveDialToClickListener implements View.OnClickListener {
        public ContactsViewModel value;

        /**
         * This stores the DialToEntry of each dialToAdapter entry, the adapter shown in appList;
         * contactsAdapter in pinnedList is not saved.
         */
        @Override
        public void onClick(View view) {
            // This check cannot fail from this binding, since executeBindings assigns value before
            // it attaches the listener.
            Objects.requireNonNull(value);
            Intrinsics.checkNotNullParameter(view, "view");
            DialTo dialTo = DialTo.INSTANCE;
            Iterable entries = value.dialToAdapter.items;
            // The capacity is the item count when items is a Collection, and 10 otherwise.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (ContentItem contentItem : (Iterable<ContentItem>) entries) {
                list.add(contentItem.entry);
            }
            Objects.requireNonNull(dialTo);
            // An empty dialToAdapter serializes to [] and still replaces the stored list.
            String json = new Gson().toJson(list);
            Intrinsics.checkNotNullExpressionValue(json, "gson().toJson(value)");
            ReadWriteProperty delegate = DialTo.listDelegate;
            KProperty<Object> property = DialTo.propertyDelegates[0];
            ((AbstractPref) delegate).setValue(dialTo, property, json);
            // The subject is reset to null only after the preference write has been made.
            value.subject.setValue(null);
        }
    }
}
