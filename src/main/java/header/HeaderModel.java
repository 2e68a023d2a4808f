/*
 * View model that builds the app grid once, in its constructor. It wraps each AppInfo from
 * Apps.getPermittedApps() in an AppEntry and hands the list to the adapter through replaceItems.
 */
package header;

import androidx.lifecycle.MutableLiveData;

import app.model.AppEntry;
import app.model.AppInfo;
import app.ui.binding.AppItemBaseBinding;
import app.ui.binding.BindingListAdapter;
import app.viewmodel.BaseViewModel;

import io.jobtools.jailphone.R;

import java.util.ArrayList;
import java.util.List;

import phone.data.prefs.Apps;

/**
 * The home grid: the permitted apps.
 */
public final class HeaderModel extends BaseViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final BindingListAdapter<AppEntry, AppItemBaseBinding> adapter = new BindingListAdapter<>(R.layout.item_in_apps, 4);

    public HeaderModel() {
        // TRUE and FALSE are set in the same synchronous call, so an observer attached later sees
        // only FALSE.
        loading.setValue(Boolean.TRUE);
        List<AppEntry> entries = new ArrayList<>();
        // The permitted list is read once, so this model doesn't see later changes to it.
        for (AppInfo info : Apps.INSTANCE.getPermittedApps()) {
            entries.add(new AppEntry(info));
        }
        adapter.replaceItems(entries);
        loading.setValue(Boolean.FALSE);
    }
}
