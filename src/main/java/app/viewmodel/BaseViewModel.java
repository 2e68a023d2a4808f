/*
 * Base for view models that layouts observe. It keeps its own PropertyChangeRegistry to serve the
 * Observable callbacks, and a CompositeDisposable that subclasses add their Rx subscriptions to.
 * When the ViewModel is cleared, that container is disposed with everything in it.
 */
package app.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

import disposable.CompositeDisposable;

/**
 * A view model that layouts bind to: it is an Observable, and its subscriptions end with it.
 */
public abstract class BaseViewModel extends ViewModel implements Observable {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Property 0: everything bound to this model is read again. */
    public final void notifyChanged() {
        // Field id 0 is data binding's BR._all, which is why every expression on this model
        // refreshes.
        callbacks.notifyChange(this, 0);
    }

    @Override
    protected void onCleared() {
        // onCleared runs when the owning scope is finished for good, not on a configuration
        // change.
        compositeDisposable.dispose();
    }
}
