/*
 * Fragment that, on binding, gets the shared ContactsViewModel, starts a one-shot Rx chain that
 * fills its contact and dial-to lists on the main thread, and closes the screen by a back press
 * whenever the view model's subject changes. The view model holds the subscription, and the layout
 * binding receives the view model as its item.
 */
package app.contacts2;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.binding.BindingFragment;
import app.ui.binding.DialToBindingBase;

import disposable.CompositeDisposable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import kotlin.jvm.internal.Intrinsics;

import io.jobtools.jailphone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContactsFragment extends BindingFragment {
    /**
     * Map from int keys to views, emptied in onDestroyView and in clearCachedViews.
     */
    public Map<Integer, View> viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void bindBinding(ViewDataBinding viewDataBinding) {
        DialToBindingBase dialToBindingBase = (DialToBindingBase) viewDataBinding;
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = ContactsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ContactsViewModel> modelClass = ContactsViewModel.class;
        // Same key form that ViewModelProvider uses for its default get, e.g.
        // androidx.lifecycle.ViewModelProvider.DefaultKey:app.contacts2.ContactsViewModel, so each
        // request from this fragment's store returns the same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(store, factory).get(key, modelClass);
        Intrinsics.checkNotNullExpressionValue(model, "of(fragment).get(it)");
        ContactsViewModel contactsViewModel = (ContactsViewModel) model;
        Context context = requireContext();
        a6.b_2 request = new a6.b_2(context, null);
        request.b = new String[]{"android.permission.READ_CONTACTS"};
        a6.a_2 source = new a6.a_2(request);
        // MaybeCreate runs its source only when subscribed, so building the chain does no work by
        // itself.
        MaybeCreate maybe = new MaybeCreate<>(source);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // LoadContactsAction is passed as the handler of the chain on the main-thread scheduler.
        LoadContactsAction loadContactsAction = new LoadContactsAction(contactsViewModel);
        Disposable subscription = new MaybeObserveOn<>(maybe, scheduler).subscribe(loadContactsAction::invoke);
        CompositeDisposable compositeDisposable = contactsViewModel.compositeDisposable;
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        // The subscription is added to the view model's CompositeDisposable rather than kept by
        // the fragment, so the view model holds it.
        compositeDisposable.add(subscription);
        // With the fragment as lifecycle owner, changes are delivered only while the fragment is
        // started or resumed.
        contactsViewModel.subject.observe(this, new BackPressHandler(this));
        dialToBindingBase.setItem(contactsViewModel);
    }

    public ContactsFragment() {
        super(R.layout.fragment_managecontacts);
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public void clearCachedViews() {
        viewCache.clear();
    }
}
