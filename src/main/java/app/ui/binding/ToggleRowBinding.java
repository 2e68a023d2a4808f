package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import contacts.ClipboardEntryKey;
import io.jobtools.jailphone.R;
import app.contacts.ContactsRepository;

/**
 * Contact row with a whitelist checkbox. Dirty bits: 0x1 is the item, 0x2 the item.whitelisted
 * value, 0x4 the click listener, 0x8 the initial bind.
 */
public class ToggleRowBinding extends ToggleItemBinding {
    public final android.widget.LinearLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatCheckBox mboundView1;
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ToggleRowBinding(@androidx.annotation.NonNull androidx.databinding.e_2 bindingComponent, @androidx.annotation.NonNull View root) {
        // Two observed fields: 0 is the item and 1 its whitelisted LiveData.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.k(bindingComponent, root, 4, null);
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
            mDirtyFlags = 8L;
        }
        o();
    }

    @Override
    public void e() {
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

        // 0xb covers the item, the whitelist value and the initial bind.
        if ((dirtyFlags & 0xbL) != 0) {


            // Contacts are looked up by item.entry.number only when the item changes or on first
            // bind, so toggling the whitelist does not repeat the lookup.
            if ((dirtyFlags & 0x9L) != 0 && item != null) {

                    ContactsRepository contactsRepository = ContactsRepository.INSTANCE;
                    // read ContactsRepository.getContactName(item.entry.number)
                    contactName = contactsRepository.getContactName(item.entry.number);
                    // read ContactsRepository.getContactPhoto(item.entry.number)
                    contactPhoto = contactsRepository.getContactPhoto(item.entry.number);
            }

            // Read again on every 0xb pass, so a new item's whitelisted source replaces the
            // previous one; with no item it stays null.
            LiveData itemWhitelisted = null;
                if (item != null) {
                    // read item.whitelisted
                    itemWhitelisted = item.whitelisted;
                }
            s(1, itemWhitelisted);
            // read item.whitelisted.getValue()
            whitelisted = ViewDataBinding.p(itemWhitelisted != null ? (Boolean) itemWhitelisted.d() : null);
        }
        // 0xc means the click listener or the initial bind.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // only touch the checkbox when its state changes
            if (this.mboundView1.isChecked() != whitelisted) {
                this.mboundView1.setChecked(whitelisted);
            }
        }
        // The checked-change listener is attached only on the initial pass, and later passes leave
        // it in place.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.h_2 itemWhitelistedListener = checkedListener;
            if (itemWhitelistedListener == null) {
                this.mboundView1.setOnCheckedChangeListener(null);
            } else {
                this.mboundView1.setOnCheckedChangeListener(new r0.a_2(null, itemWhitelistedListener));
            }
        }
        // Photo and name change only with the item or on first bind; with no item both are cleared
        // to null.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setImageDrawable(contactPhoto);
            r0.b_2.a(this.mboundView3, contactName);
        }
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ClipboardEntryKey) object, fieldId);
            case 1 :
                return onChangeItemWhitelisted((androidx.lifecycle.p_2) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 of the item marks 0x1.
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
     * Only property id 0 marks 0x2, which hits 0xb but not 0x9, so just the checkbox is redone.
     */
    private boolean onChangeItemWhitelisted(androidx.lifecycle.p_2 object, int fieldId) {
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
    public boolean r(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            ClipboardEntryKey Item = (ClipboardEntryKey) variable;
            super.t(0, Item);
            this.item = Item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            c(4);
            super.o();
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
            mDirtyFlags |= 0x4L;
        }
        c(3);
        super.o();
    }

    @Override
    public boolean h() {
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
    public androidx.databinding.h_2 checkedListener = new androidx.databinding.h_2() {};
}
