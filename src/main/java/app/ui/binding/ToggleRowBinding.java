/*
 * Binds a ClipboardEntryKey to a checkbox row: the checkbox mirrors the item's whitelisted
 * LiveData in both directions, and the image and text show the photo and name ContactsRepository
 * returns for item.contact.id. Two local fields are observed, the item (bit 0x1) and its
 * whitelisted LiveData (bit 0x2); the click listener uses 0x4 and the first bind 0x8.
 * checkedListener sends user ticks back into whitelisted, whose change then returns here through
 * bit 0x2.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.items.ClipboardEntryKey;
import io.jobtools.jailphone.R;
import app.contacts.ContactsRepository;

public class ToggleRowBinding extends ToggleItemBinding {
    public final android.widget.LinearLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatCheckBox mboundView1;
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ToggleRowBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 2);
        // Four views come back at indices 0 to 3: row layout, checkbox, image and text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x8 appears in every mask, so the first pass writes all views and is also the
            // only pass that installs the checkbox listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean whitelisted = false;
        ClipboardEntryKey item;
        View.OnClickListener clickListener;
        String contactName = null;
        Drawable contactPhoto = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        item = this.item;
        clickListener = this.clickListener;

        // 0xb covers item, whitelisted and first bind; a listener-only change (0x4) skips this
        // work.
        if ((dirtyFlags & 0xbL) != 0) {


            // Contacts are looked up by item.contact.id only when the item changes or on first
            // bind, so toggling the whitelist does not repeat the lookup.
            if ((dirtyFlags & 0x9L) != 0 && item != null) {

                    ContactsRepository contactsRepository = ContactsRepository.INSTANCE;
                    // read ContactsRepository.getContactName(item.contact.id)
                    contactName = contactsRepository.getContactName(item.contact.id);
                    // read ContactsRepository.getContactPhoto(item.contact.id)
                    contactPhoto = contactsRepository.getContactPhoto(item.contact.id);
            }

            LiveData itemWhitelisted = null;
                if (item != null) {
                    // read item.whitelisted
                    itemWhitelisted = item.whitelisted;
                }
            // Moves field 1's observation to the current whitelisted LiveData, or drops it when
            // item is null; its updates then arrive as bit 0x2 while the binding has a lifecycle
            // owner.
            updateLiveDataRegistration(1, itemWhitelisted);
            // read item.whitelisted.getValue()
            whitelisted = ViewDataBinding.safeUnbox(itemWhitelisted != null ? (Boolean) itemWhitelisted.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // Trace: a user tick runs checkedListener, which sets whitelisted to true; that change
        // sets 0x2, and the next pass finds the box already checked, so nothing is written back.
        if ((dirtyFlags & 0xbL) != 0) {

            // only touch the checkbox when its state changes
            if (this.mboundView1.isChecked() != whitelisted) {
                this.mboundView1.setChecked(whitelisted);
            }
        }
        // The inverse listener is attached once and reads ToggleRowBinding.this.item when it
        // fires, so replacing the item needs no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.InverseBindingListener itemWhitelistedListener = checkedListener;
            if (itemWhitelistedListener == null) {
                this.mboundView1.setOnCheckedChangeListener(null);
            } else {
                // The null argument means no checked-change listener is added besides the inverse
                // one.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, itemWhitelistedListener);
            }
        }
        // Photo and name change only on 0x9, matching the lookup condition above, so a whitelisted
        // toggle leaves them as they were; with no item both are given null.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setImageDrawable(contactPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contactName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setVariable, field 1 the whitelisted LiveData
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ClipboardEntryKey) object, fieldId);
            case 1 :
                return onChangeItemWhitelisted((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the item counts; it sets 0x1 like a new item, so the contact lookup
     * reruns.
     */
    private boolean onChangeItem(ClipboardEntryKey object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A LiveData value change arrives as field id 0 and sets only 0x2, so the checkbox updates
     * without a contact lookup.
     */
    private boolean onChangeItemWhitelisted(androidx.lifecycle.MutableLiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            ClipboardEntryKey Item = (ClipboardEntryKey) variable;
            // Registering the new item as field 0 replaces the old registration before the field
            // is assigned.
            super.updateRegistration(0, Item);
            this.item = Item;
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
        // 0x4 is only in the 0xc mask, so a new listener rebinds just the row's click handler.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
    // dirty flag
    public long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        // Runs on every checked change of view 1, including one made by setChecked in
        // executeBindings; that case writes the same value back, and the following pass finds the
        // box matching and writes nothing.
        @Override
        public void onChange() {
            // Writes the checkbox state back into item.whitelisted when item and whitelisted are set.
            boolean checked = mboundView1.isChecked();
            ClipboardEntryKey item = ToggleRowBinding.this.item;
            if (item != null && item.whitelisted != null) {
                item.whitelisted.setValue(checked);
            }
        }
    };
}
