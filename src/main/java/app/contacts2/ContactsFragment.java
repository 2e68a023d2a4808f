package app.contacts2;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.w0_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.y;

import app.ui.binding.BindingFragment;
import app.ui.binding.DialToBindingBase;

import disposable.CompositeDisposable;
import disposable.Disposable;

import io.jobtools.jailphone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContactsFragment extends BindingFragment {
    public Map<Integer, View> viewCache;

    /**
     * Clears the cached views along with the superclass teardown.
     */
    @Override
    public void D() {
        super.D();
        this.viewCache.clear();
    }

    @Override
    public void bindBinding(ViewDataBinding viewDataBinding) {
        DialToBindingBase dialToBindingBase = (DialToBindingBase) viewDataBinding;
        e0_2 store = i();
        a0_2 factory = k();
        String canonicalName = ContactsViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so they cannot form the store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ContactsViewModel> modelClass = ContactsViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        y model = store.a.get(key);
        // An existing model of the right class is reused. Otherwise a new one is created and
        // stored under the same key.
        if (modelClass.isInstance(model)) {
            if (factory instanceof d0_2) {
                ((d0_2) factory).b(model);
            }
        } else {
            model = factory instanceof b0_2 ? ((b0_2) factory).c(key, ContactsViewModel.class) : factory.a(ContactsViewModel.class);
            y previous = store.a.put(key, model);
            // A model replaced under this key gets c() called on it.
            if (previous != null) {
                previous.c();
            }
        }
        f7.g_2.d(model, "of(fragment).get(it)");
        ContactsViewModel contactsViewModel = (ContactsViewModel) model;
        Context context = j();
        a6.b_2 request = new a6.b_2(context, null);
        // READ_CONTACTS is the only permission named in the request that the contact load is
        // chained to.
        request.b = new String[]{"android.permission.READ_CONTACTS"};
        a6.a_2 source = new a6.a_2(request);
        o6.a_2 maybe = new o6.a_2<>(source);
        w0_2 scheduler = w0_2.r;
        // LoadContactsAction is passed as the handler of the chain on the w0_2.r scheduler.
        Disposable subscription = u6.a_2.a(new m6.f_2<>(maybe, scheduler), null, null, new LoadContactsAction(contactsViewModel), 3);
        CompositeDisposable compositeDisposable = contactsViewModel.compositeDisposable;
        f7.g_2.f(compositeDisposable, "compositeDisposable");
        // The subscription is kept in the view model's compositeDisposable rather than in the
        // fragment.
        compositeDisposable.a(subscription);
        // Events on subject are observed with this fragment as owner and forwarded as a back
        // press.
        contactsViewModel.subject.e(this, new BackPressHandler<>(this));
        dialToBindingBase.setItem(contactsViewModel);
    }

    public ContactsFragment() {
        super(R.layout.fragment_managecontacts);
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
