/*
 * A fragment that inflates fragment_contacts. When its binding is attached, it gets a
 * ContactsViewModel from its own ViewModelStore and sets it as the binding's view state. views is
 * a cache of views keyed by integer, emptied whenever the fragment's view is destroyed.
 */
package contacts;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.binding.BindingFragment;
import app.ui.binding.ContentBaseBinding;

import io.jobtools.jailphone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContactsFragment extends BindingFragment {
    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    public ContactsFragment() {
        super(R.layout.fragment_contacts);
    }

    @Override
    public void bindBinding(ViewDataBinding viewDataBinding) {
        ContentBaseBinding binding = (ContentBaseBinding) viewDataBinding;
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = ContactsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Builds the same key that ViewModelProvider uses by default for a class, so a plain
        // get(ContactsViewModel.class) on this store returns this same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // An existing instance is reused across view recreation.
        ViewModel viewModel = new ViewModelProvider(store, factory).get(key, ContactsViewModel.class);
        ContactsViewModel contactsViewModel = (ContactsViewModel) viewModel;
        // Throws IllegalStateException if the fragment has no context; the returned context itself
        // is not used.
        requireContext();
        binding.setViewState(contactsViewModel);
    }

    @Override
    public void clearCachedViews() {
        this.views.clear();
    }
}
