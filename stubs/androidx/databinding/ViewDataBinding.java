// Stand-in for the Android data binding runtime (not served): base class of the generated
// bindings. Finds the tagged views, registers listeners on observed fields and LiveData, and
// runs executeBindings() on the main looper after a change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import io.jobtools.jailphone.R;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    // Per local field id: the observed object and the listener registered on it
    // (an Observable.OnPropertyChangedCallback or a LiveData Observer).
    private final Object[] targets;
    private final Object[] listeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted rebinds call executePendingBindings directly even while the root is detached, while
     * the library's posted rebind first waits for the root to be attached to a window on API 19
     * and up.
     */
    private final Runnable rebindRunnable = this::executePendingBindings;
    private boolean rebindPending;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.targets = new Object[localFieldCount];
        this.listeners = new Object[localFieldCount];
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    /**
     * Root (tag "layout/...") at index 0; each descendant tagged "binding_i" at index i.
     * viewsWithIds is unused: every caller passes null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(root, bindings, true);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String s = (String) tag;
            if (isRoot && s.startsWith(LAYOUT_TAG_PREFIX)) {
                index = 0;
            } else if (s.startsWith(BINDING_TAG_PREFIX)) {
                try {
                    index = Integer.parseInt(s.substring(BINDING_TAG_PREFIX.length()));
                } catch (NumberFormatException ignored) {
                    index = -1;
                }
            }
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, false);
            }
        }
    }

    /** Schedules executePendingBindings() on the main looper, once per batch of changes. */
    protected void requestRebind() {
        // The data binding library returns without scheduling while a set lifecycle owner is below
        // STARTED, and posts to the Choreographer on newer API levels; this stub always posts to a
        // main-looper Handler, whatever state the owner is in.
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        mainHandler.post(rebindRunnable);
    }

    public void executePendingBindings() {
        synchronized (this) {
            rebindPending = false;
        }
        mainHandler.removeCallbacks(rebindRunnable);
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static boolean safeUnbox(Boolean b) {
        return b != null && b;
    }

    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        if (targets[localFieldId] == observable) {
            return false;
        }
        unregister(localFieldId);
        if (observable != null) {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int fieldId) {
                    if (onFieldChange(localFieldId, sender, fieldId)) {
                        requestRebind();
                    }
                }
            };
            targets[localFieldId] = observable;
            listeners[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    protected boolean updateLiveDataRegistration(final int localFieldId, final LiveData<?> liveData) {
        if (targets[localFieldId] == liveData) {
            return false;
        }
        unregister(localFieldId);
        if (liveData != null) {
            Observer<Object> observer = value -> {
                if (onFieldChange(localFieldId, liveData, 0)) {
                    requestRebind();
                }
            };
            targets[localFieldId] = liveData;
            listeners[localFieldId] = observer;
            // Without an owner yet, setLifecycleOwner attaches it later.
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, observer);
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void unregister(int localFieldId) {
        Object target = targets[localFieldId];
        Object listener = listeners[localFieldId];
        if (target instanceof Observable) {
            ((Observable) target).removeOnPropertyChangedCallback(
                    (Observable.OnPropertyChangedCallback) listener);
        } else if (target instanceof LiveData) {
            ((LiveData<?>) target).removeObserver((Observer<Object>) listener);
        }
        targets[localFieldId] = null;
        listeners[localFieldId] = null;
    }

    /** Stores the owner and (re)attaches the LiveData observers to it. */
    @SuppressWarnings("unchecked")
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        lifecycleOwner = owner;
        for (int i = 0; i < targets.length; i++) {
            if (targets[i] instanceof LiveData) {
                LiveData<?> liveData = (LiveData<?>) targets[i];
                Observer<Object> observer = (Observer<Object>) listeners[i];
                liveData.removeObserver(observer);
                if (owner != null) {
                    liveData.observe(owner, observer);
                }
            }
        }
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag(R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }
}
