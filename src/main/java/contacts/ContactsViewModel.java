package contacts;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.BindingListAdapter;
import app.ui.binding.ItemStateBindingBase;

import common.Preconditions;

import disposable.Disposable;

import errors.ErrorConsumer;

import functions.Action;

import helpers.Functions;

import io.jobtools.jailphone.R;

import items.ContentItem;

import java.util.List;

import observable.ObservableDoFinally;
import observable.ObservableDoOnLifecycle;
import observable.ObservableFromIterable;
import observable.ObservableMap;
import observable.ObservableObserveOn;

import phone.data.prefs.DialTo;

import reactive.Flowable;
import reactive.Observable;
import reactive.Scheduler;

import schedulers.WorkerSchedulers;

import scheduling.SchedulerFactory;

import viewmodel.BaseViewModel;

/**
 * Loads the dial-to list once, at construction; the subscription is kept in compositeDisposable so
 * it ends with the view model's other subscriptions.
 */
public final class ContactsViewModel extends BaseViewModel {
    public final BindingListAdapter<ContentItem, ItemStateBindingBase> dialToItems = new BindingListAdapter<>(R.layout.item_dial_to_in_list, 4);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public ContactsViewModel() {
        // The list is read on the constructing thread; only the mapping below runs on the
        // background scheduler.
        List list = DialTo.INSTANCE.getDialToList();
        ObservableFromIterable fromIterable = new ObservableFromIterable<>(list);
        ItemMapper mapper = ItemMapper.INSTANCE;
        Observable mapped = new ObservableMap<>(fromIterable, mapper).subscribeOn(WorkerSchedulers.BACKGROUND);
        Scheduler scheduler = SchedulerFactory.mainThread();
        int bufferSize = Flowable.BUFFER_SIZE;
        // The observeOn queue needs a positive size.
        Preconditions.verifyPositive(bufferSize, "bufferSize");
        ObservableObserveOn observeOn = new ObservableObserveOn<>(mapped, scheduler, false, bufferSize);
        LoadingOnSuccessConsumer onSubscribe = new LoadingOnSuccessConsumer(this);
        Action emptyAction = Functions.EMPTY_ACTION;
        ObservableDoOnLifecycle doOnLifecycle = new ObservableDoOnLifecycle<>(observeOn, onSubscribe, emptyAction);
        ClearLoadingAction clearLoading = new ClearLoadingAction(this);
        // Wrapping order: the loading flag turns true on subscribe and false at the end, around
        // delivery on the main-thread scheduler.
        Disposable disposable = new ObservableDoFinally<>(doOnLifecycle, clearLoading)
                .subscribe(new DialToResultConsumer(this), ErrorConsumer.INSTANCE, emptyAction, Functions.EMPTY_CONSUMER);
        compositeDisposable.add(disposable);
    }
}
