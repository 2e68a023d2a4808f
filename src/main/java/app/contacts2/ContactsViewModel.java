/*
 * Screen state for managing contacts: one adapter lists contacts, another lists dial-to entries,
 * and subject is the signal the fragment observes to close the screen. LoadContactsAction fills
 * both adapters; a click on a dial-to row removes it through DialToRemoveClickListener, and a
 * click on a contact row goes to DialClickListener with this view model.
 */
package app.contacts2;

import androidx.lifecycle.MutableLiveData;
import app.items.ClipboardEntryKey;
import app.items.ContentItem;
import app.ui.binding.BindingListAdapter;
import app.ui.binding.ClickableItemBindingBase;
import app.ui.binding.ToggleItemBinding;
import app.ui.binding.ViewDataBindingHolder;
import app.viewmodel.BaseViewModel;

import io.jobtools.jailphone.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsViewModel extends BaseViewModel {
    public final MutableLiveData subject;
    public final BindingListAdapter<ContentItem, ClickableItemBindingBase> dialToAdapter;
    /**
     * Set in a field initializer, which runs before the constructor body; ContactsAdapter is an
     * inner class and captures this view model.
     */
    public final BindingListAdapter<ClipboardEntryKey, ToggleItemBinding> contactsAdapter = new ContactsAdapter();

    public final class ContactsAdapter extends BindingListAdapter<ClipboardEntryKey, ToggleItemBinding> {
        public ContactsAdapter() {
            super(R.layout.item_contacts, 4);
        }

        @Override
        public void bind(ViewDataBindingHolder<ToggleItemBinding> viewDataBindingHolder, int i) {
            Intrinsics.checkNotNullParameter(viewDataBindingHolder, "holder");
            super.bind(viewDataBindingHolder, i);
            // Set on every bind after super.bind, so a reused holder gets a listener for its current
            // position.
            viewDataBindingHolder.binding.setClickListener(new DialClickListener(ContactsViewModel.this, viewDataBindingHolder));
        }
    }

    /**
     * Static, so its click listeners hold only the adapter, which is all that removing a row
     * needs.
     */
    public static final class DialToAdapter extends BindingListAdapter<ContentItem, ClickableItemBindingBase> {
        public DialToAdapter() {
            super(R.layout.item_dial_to_in_manage, 4);
        }

        @Override
        public void bind(ViewDataBindingHolder<ClickableItemBindingBase> viewDataBindingHolder, int i) {
            Intrinsics.checkNotNullParameter(viewDataBindingHolder, "holder");
            super.bind(viewDataBindingHolder, i);
            viewDataBindingHolder.binding.setClickListener(new DialToRemoveClickListener(this, viewDataBindingHolder));
        }
    }

    public ContactsViewModel() {
        this.dialToAdapter = new DialToAdapter();
        this.subject = new MutableLiveData();
    }
}
