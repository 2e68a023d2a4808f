/*
 * Binds a ContactsViewModel to a list and an empty-state text. The view model and its loading
 * LiveData are both observed, and setViewState, setVariable with id 4 and change events set dirty
 * bits and schedule a rebind. executeBindings shows the list only when the view model's
 * dialToItems adapter has items. It shows the empty text only when loading is false and that
 * adapter exists and is empty. The first pass also fixes the list's span count at 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;

import contacts.ContactsViewModel;

import io.jobtools.jailphone.R;

import app.items.ContentItem;

/**
 * Contact list with an empty-state text. Bits: 1 means loading changed, 2 means view state set or
 * changed, 4 means first pass, and 16 is derived in executeBindings when presentState holds.
 */
public class ContentBinding extends ContentBaseBinding {
    /**
     * All bits are set until the constructor narrows them to the first-pass bit 4.
     */
    public long dirtyFlags = -1;

    public final RecyclerView list;
    public final AppCompatTextView emptyText;

    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 local fields are 0 for loading and 1 for viewState, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);

        // Three bound views: index 0 is the outer layout, 1 the list and 2 the empty text.
        Object[] objects = mapBindings(bindingComponent, root, 3, null);
        final LinearLayout layout = (LinearLayout) objects[0];
        layout.setTag(null);

        final RecyclerView recyclerView = (RecyclerView) objects[1];
        recyclerView.setTag(null);

        list = recyclerView;

        final AppCompatTextView textView = (AppCompatTextView) objects[2];
        textView.setTag(null);
        emptyText = textView;

        View viewRoot = root;
        viewRoot.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtySnapshot;
        ContactsViewModel oldViewStateSnapshot;

        synchronized (this) {
            dirtySnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        oldViewStateSnapshot = viewState;
        boolean visibleList = false, presentState = false, listState = false, showEmptyText = false;
        BindingListAdapter<ContentItem, ItemStateBindingBase> listAdapter = null;
        LiveData state = null;

        if ((dirtySnapshot & 7) != 0L) {
            if (oldViewStateSnapshot != null) {
                state = oldViewStateSnapshot.loading;
            }
            // Re-points local field 0 at the current loading LiveData, or clears it when viewState
            // is null, so new values reach onChangeLoading.
            updateLiveDataRegistration(0, state);

            Boolean isPresent = state != null ? (Boolean) state.getValue() : null;
            // safeUnbox maps null to false, so a null or unset loading value counts as not
            // loading, and presentState becomes true.
            presentState = !safeUnbox(isPresent);

            // Bit 0x10: the empty text also depends on the adapter's content
            if ((dirtySnapshot & 7) != 0L) {
                if (presentState) {
                    dirtySnapshot |= 16;
                } else {
                    dirtySnapshot |= 8;
                }
            }

            // Bits 2 or 4 mean a new view state or the first pass, so the adapter is fetched and
            // the list's visibility decided.
            if ((dirtySnapshot & 6) != 0L) {
                if (oldViewStateSnapshot != null) {
                    listAdapter = oldViewStateSnapshot.dialToItems;
                }
                if (listAdapter != null) {
                    listState = listAdapter.hasItems();
                }
            }

        }
        // Bit 16 is set only when not loading; the adapter is read again here because a
        // loading-only pass (bit 1) skipped the fetch above.
        if ((dirtySnapshot & 16) != 0L) {
            if (oldViewStateSnapshot != null) {
                listAdapter = oldViewStateSnapshot.dialToItems;
            }
            if (listAdapter != null) {
                visibleList = !listAdapter.hasItems();
            }
        }
        showEmptyText = visibleList;
        // Example: loading true gives presentState false, so the empty text stays hidden even if
        // dialToItems is empty; loading false with an empty adapter shows it.
        if ((dirtySnapshot & 7) != 0) {
            if (presentState) {
                showEmptyText = visibleList;
            } else showEmptyText = false;
        }

        if ((dirtySnapshot & 6) != 0L) {
            // With no view state or no adapter, the list is hidden and given a null adapter.
            BindingAdapters.setVisible(list, listState);
            BindingAdapters.setAdapter(list, listAdapter);
        }
        if ((dirtySnapshot & 4) != 0L) {
            BindingAdapters.setSpanCount(list, 1);
        }
        if ((dirtySnapshot & 7) != 0L) {
            BindingAdapters.setVisible(emptyText, showEmptyText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewState((ContactsViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable ContactsViewModel viewState) {
        // Local field 1 observes the view state; its field-0 events set bit 2 through
        // onChangeViewState.
        updateRegistration(1, viewState);
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewState((ContactsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Loading-only changes refresh just the empty text, not the list's adapter or its
                // visibility.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewState(ContactsViewModel viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
