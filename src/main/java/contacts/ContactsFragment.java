package contacts;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.binding.BindingFragment;
import binding.FragmentContactsBinding;

import io.jobtools.jailphone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContactsFragment extends BindingFragment {
    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the view hierarchy is gone, so a destroyed view is not kept
        // alive.
        clearCachedViews();
    }

    public ContactsFragment() {
        super(R.layout.fragment_contacts);
    }

    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding) {
        FragmentContactsBinding binding = (FragmentContactsBinding) viewDataBinding;
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = ContactsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format as ViewModelProvider's default get, so this lookup and provider lookups
        // share one instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = store.mMap.get(key);
        // An existing instance is reused across view recreation; a requery-aware factory is still
        // told about it.
        if (ContactsViewModel.class.isInstance(viewModel)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
            }
        } else {
            viewModel = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, ContactsViewModel.class)
                    : factory.create(ContactsViewModel.class);
            ViewModel previous = store.mMap.put(key, viewModel);
            // A different instance under the same key is replaced, and the old one is cleared so
            // its resources are released.
            if (previous != null) {
                previous.onCleared();
            }
        }
        ContactsViewModel contactsViewModel = (ContactsViewModel) viewModel;
        j();
        binding.setViewState(contactsViewModel);
    }

    @Override
    public void clearCachedViews() {
        this.views.clear();
    }
}
