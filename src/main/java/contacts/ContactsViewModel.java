/*
 * Loads the dial-to entries into a list adapter as soon as the view model is created. The entries
 * from DialTo are turned into ContentItems by ItemMapper on the io scheduler, then handed to the
 * main thread, where DialToResultConsumer appends each one to dialToItems. loading becomes true on
 * subscription and false when the stream completes, fails or is disposed. The subscription goes
 * into compositeDisposable, so disposing that container cancels it.
 */
package contacts;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.BindingListAdapter;
import app.ui.binding.ItemStateBindingBase;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Action;

import io.reactivex.internal.functions.Functions;

import io.jobtools.jailphone.R;

import app.items.ContentItem;

import java.util.List;

import io.reactivex.internal.operators.observable.ObservableDoFinally;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableObserveOn;

import phone.data.prefs.DialTo;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import app.viewmodel.BaseViewModel;

public final class ContactsViewModel extends BaseViewModel {
    /**
     * Filled one item at a time by DialToResultConsumer as the stream emits.
     */
    public final BindingListAdapter<ContentItem, ItemStateBindingBase> dialToItems = new BindingListAdapter<>(R.layout.item_dial_to_in_list, 4);
    /**
     * LiveData.setValue must run on the main thread; the completion and item callbacks reach here
     * after observeOn(mainThread).
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public ContactsViewModel() {
        List list = DialTo.INSTANCE.getDialToList();
        ObservableFromIterable fromIterable = new ObservableFromIterable<>(list);
        ItemMapper mapper = ItemMapper.INSTANCE;
        Observable mapped = new ObservableMap<>(fromIterable, mapper).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        // Checks that the default buffer size is positive before it sizes the observeOn queue;
        // false means an error is not held back behind queued items.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        ObservableObserveOn observeOn = new ObservableObserveOn<>(mapped, scheduler, false, bufferSize);
        LoadingOnSuccessConsumer onSubscribe = new LoadingOnSuccessConsumer(this);
        Action emptyAction = Functions.EMPTY_ACTION;
        // The on-subscribe consumer sets loading to true as soon as the chain is subscribed; the
        // empty action adds nothing on disposal.
        ObservableDoOnLifecycle doOnLifecycle = new ObservableDoOnLifecycle<>(observeOn, onSubscribe, emptyAction);
        ClearLoadingAction clearLoading = new ClearLoadingAction(this);
        // doFinally runs clearLoading once, on completion, error or disposal. Errors go to
        // ON_ERROR_MISSING, which reports them through RxJavaPlugins.
        Disposable disposable = new ObservableDoFinally<>(doOnLifecycle, clearLoading)
                .subscribe(new DialToResultConsumer(this), Functions.ON_ERROR_MISSING, emptyAction, Functions.emptyConsumer());
        compositeDisposable.add(disposable);
    }
}
