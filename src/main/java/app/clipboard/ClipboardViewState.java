/*
 * View model for a twelve-key pad. The constructor fills itemAdapter with one ItemModel per label,
 * and each key's action appends the key string it receives to titleData, which starts empty.
 */
package app.clipboard;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.BindingListAdapter;
import app.ui.binding.ItemBindingBase;
import app.viewmodel.BaseViewModel;

import io.jobtools.jailphone.R;

import kotlin.Unit;

/**
 * The dial pad: the number typed so far and the keys that append to it.
 */
public final class ClipboardViewState extends BaseViewModel {
    public final MutableLiveData<String> titleData = new MutableLiveData<>("");
    public final BindingListAdapter<ItemModel, ItemBindingBase> itemAdapter = new BindingListAdapter<>(R.layout.item_dial_button, 4);

    public ClipboardViewState() {
        for (String label : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"}) {
            itemAdapter.items.add(new ItemModel(label, (view, key) -> {
                // This relies on titleData never holding null; from "" pressing 1 and then # gives
                // "1#".
                titleData.setValue(titleData.getValue() + key);
                return Unit.INSTANCE;
            }));
        }
    }
}
