/*
 * In onCreate, gets an AppsViewModel scoped to this fragment and attaches OpenFirstScreenObserver
 * to clearTimerEvent and OpenSecondScreenObserver to clearAllEvent. bindBinding then gives the
 * layout that same model as its item. bindBinding depends on onCreate having set viewModel first.
 */
package phone.ui.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.settings.AppsViewModel;
import app.settings.OpenFirstScreenObserver;
import app.settings.OpenSecondScreenObserver;
import app.ui.binding.BindingFragment;
import app.ui.binding.SettingsBindingBase;

import io.jobtools.jailphone.R;

/**
 * Settings: password, span count, home settings, Manage apps and Manage contacts.
 */
public final class SettingsFragment extends BindingFragment<SettingsBindingBase> {
    private AppsViewModel viewModel;

    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each navigate from the dashboard creates a new SettingsFragment and so a fresh model;
        // only configuration changes reuse it.
        viewModel = new ViewModelProvider(this).get(AppsViewModel.class);
        // Observed once with the fragment as owner, so an event is not replayed on return.
        viewModel.clearTimerEvent.observe(this, new OpenFirstScreenObserver(this));
        viewModel.clearAllEvent.observe(this, new OpenSecondScreenObserver(this));
    }

    @Override
    public void bindBinding(SettingsBindingBase binding) {
        binding.setItem(viewModel);
    }
}
