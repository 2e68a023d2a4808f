/*
 * Binds a clipboard panel to a ClipboardViewState: a text view shows the state's titleData
 * LiveData, a RecyclerView shows itemAdapter, and three buttons get reusable listeners that clear,
 * copy or shorten the title. Flag 1 marks a new state, flag 2 a titleData change and flag 4 the
 * initial pass. executeBindings snapshots and clears these flags under the lock. It rebinds the
 * adapter and listeners only for flags 1 or 4, while any flag re-registers titleData and re-reads
 * the title. The listeners change titleData, not the view, so the title view catches up through
 * the registration at local field 1 and flag 2.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;
import app.clipboard.ClipboardViewState;
import app.clipboard.ItemModel;
import kotlin.collections.IntIterator;
import app.contacts.ClipboardHelper;
import app.range.IntProgression;
import app.range.IntRange;
import app.range.IntRangeIterator;
import kotlin.text.StringsKt;
import app.util.BindingAdapters;

import io.jobtools.jailphone.R;

import java.util.Collection;
import java.util.Iterator;

public class ClipboardPanelBinding extends StateBaseBinding {
    /**
     * Flag 1 means the state was replaced, flag 2 that titleData changed and flag 4 the initial
     * pass; zero means nothing is pending.
     */
    public long dirtyFlags;
    public final AppCompatTextView titleText;
    public final RecyclerView itemList;
    public final AppCompatButton clearButton;
    public final AppCompatButton copyButton;
    public final AppCompatButton toggleButton;
    public CopyClickListener copyListener;
    public ToggleClickListener toggleListener;
    public ClearClickListener clearListener;

    public ClipboardPanelBinding(DataBindingComponent bindingComponent, View contentView) {
        // Two local fields are observed: 0 is the state object and 1 is its titleData LiveData.
        super(bindingComponent, contentView, 2);
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, contentView, 6, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.itemList = (RecyclerView) bindings[2];
        this.itemList.setTag(null);
        this.clearButton = (AppCompatButton) bindings[3];
        this.clearButton.setTag(null);
        this.copyButton = (AppCompatButton) bindings[4];
        this.copyButton.setTag(null);
        this.toggleButton = (AppCompatButton) bindings[5];
        this.toggleButton.setTag(null);
        contentView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 4 matches both mask 5 and mask 7, so the first pass binds every view, even
            // while the state is still null.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClipboardViewState state = this.state;
        String title = null;
        BindingListAdapter<ItemModel, ItemBindingBase> items = null;
        ToggleClickListener toggleListener = null;
        ClearClickListener clearListener = null;
        CopyClickListener copyListener = null;
        MutableLiveData<String> stateTitleData = null;
        // Mask 5 covers flags 1 and 4. On a title-only change, dirty is 2 and 2 & 5 is 0, so the
        // adapter and listeners keep their current bindings.
        if ((5 & dirty) != 0) {
            if (state != null) {
                items = state.itemAdapter;
                // Each listener is built once and reused, and a new state only repoints its value.
                ToggleClickListener toggleHandler = this.toggleListener;
                ToggleClickListener toggleListener2 = toggleHandler;
                if (toggleHandler == null) {
                    toggleListener2 = new ToggleClickListener();
                    this.toggleListener = toggleListener2;
                }
                toggleListener2.value = state;
                toggleListener = toggleListener2;
                ClearClickListener clearHandler = this.clearListener;
                ClearClickListener clearListener2 = clearHandler;
                if (clearHandler == null) {
                    clearListener2 = new ClearClickListener();
                    this.clearListener = clearListener2;
                }
                clearListener2.value = state;
                clearListener = clearListener2;
                CopyClickListener copyHandler = this.copyListener;
                CopyClickListener copyListener2 = copyHandler;
                if (copyHandler == null) {
                    copyListener2 = new CopyClickListener();
                    this.copyListener = copyListener2;
                }
                copyListener2.value = state;
                copyListener = copyListener2;
            }
        }
        // Mask 7 matches any flag, so a title change, a new state or the first pass all re-read
        // the title.
        if ((7 & dirty) != 0) {
            if (state != null) {
                stateTitleData = state.titleData;
            }
            // Re-registering local field 1 switches observation to the current state's titleData;
            // null is passed when there is no state.
            updateLiveDataRegistration(1, stateTitleData);
            if (stateTitleData != null) {
                title = stateTitleData.getValue();
            }
        }
        if ((7 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // On a pass with flag 1 or 4 and a null state, the adapter and all three click listeners
        // are bound as null.
        if ((dirty & 5) != 0) {
            BindingAdapters.setAdapter(this.itemList, items);
            this.clearButton.setOnClickListener(clearListener);
            this.copyButton.setOnClickListener(copyListener);
            this.toggleButton.setOnClickListener(toggleListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 events go to the state handler and local field 1 events to the title
        // handler; both react only to fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeState((ClipboardViewState) object, fieldId);
            case 1:
                return onChangeStateTitleData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeState(ClipboardViewState state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Flag 1 makes the next pass rebind the adapter, the listeners and the title.
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateTitleData(MutableLiveData<String> stateTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Flag 2 matches only mask 7, so the next pass updates just the title text and its
                // registration.
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 4 is the state; any other id returns false.
        if (4 != variableId) {
            return false;
        }
        setState((ClipboardViewState) value);
        return true;
    }

    @Override
    public void setState(ClipboardViewState state) {
        // The state is registered at local field 0 before it is stored, so its notifications reach
        // onChangeState.
        updateRegistration(0, state);
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public static class ClearClickListener implements View.OnClickListener {
        public ClipboardViewState value;

        @Override
        public void onClick(View view) {
            // Writes an empty string to the shared LiveData; the title view changes through that
            // LiveData, not directly.
            this.value.titleData.setValue("");
        }
    }

    public static class CopyClickListener implements View.OnClickListener {
        public ClipboardViewState value;

        @Override
        public void onClick(View v) {
            Context context;
            String text = this.value.titleData.getValue();
            // checkNotNull throws if titleData holds null, so the LiveData needs a value before
            // copy is clicked.
            Intrinsics.checkNotNull(text);
            CharSequence sequence = text;
            // Copy only when the text holds more than whitespace
            boolean empty = true;
            if (sequence.length() != 0) {
                boolean allBlank = true;
                // Indexes 0 to length minus 1 are scanned, and the loop stops at the first
                // non-whitespace char. For "  x", index 2 clears allBlank and the copy goes ahead;
                // for "   " every index is whitespace, so nothing is copied.
                IntProgression intRange = new IntRange(0, sequence.length() - 1);
                if (!(intRange instanceof Collection) || !((Collection) intRange).isEmpty()) {
                    Iterator it = intRange.iterator();
                    while (((IntRangeIterator) it).hasNext()) {
                        int index = ((IntIterator) it).nextInt();
                        if (!CharsKt.isWhitespace(sequence.charAt(index))) {
                            allBlank = false;
                            break;
                        }
                    }
                }
                empty = allBlank;
            }
            if (!empty) {
                // A null view yields no context, and then the copy is silently skipped.
                if (v != null) {
                    context = v.getContext();
                } else {
                    context = null;
                }
                if (context != null) {
                    // The value is read and null-checked a second time before it is handed to
                    // ClipboardHelper.
                    String copied = this.value.titleData.getValue();
                    Intrinsics.checkNotNull(copied);
                    ClipboardHelper.INSTANCE.copyText(context, copied);
                }
            }
        }
    }

    public static class ToggleClickListener implements View.OnClickListener {
        public ClipboardViewState value;

        @Override
        public void onClick(View view) {
            MutableLiveData<String> titleData = this.value.titleData;
            String text = titleData.getValue();
            Intrinsics.checkNotNull(text);
            // dropLast removes one trailing character, so "123" becomes "12"; an empty string
            // stays empty, so repeated clicks stop there.
            titleData.setValue(StringsKt.dropLast(text, 1));
        }
    }
}
