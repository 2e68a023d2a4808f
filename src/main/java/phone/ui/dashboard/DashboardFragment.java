/*
 * In onCreate, gets ControlBarState from this fragment's ViewModelProvider and subscribes each of
 * its five events to a FragmentNavigation call that opens one screen. bindBinding hands the same
 * state to the layout. onCreate must have set state before bindBinding runs; otherwise the layout
 * receives null.
 */
package phone.ui.dashboard;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.BindingFragment;
import app.ui.binding.ControlBarBaseBinding;

import contacts.ContactsFragment;

import extensions.FragmentNavigation;

import io.jobtools.jailphone.R;

import phone.ui.apps.AppsFragment;
import phone.ui.dial.DialFragment;
import phone.ui.settings.SettingsFragment;
import phone.ui.soon.ComingSoonFragment;

/**
 * The dashboard: Apps, Dial, Contacts, Coming soon, and Settings behind the password.
 */
public final class DashboardFragment extends BindingFragment<ControlBarBaseBinding> {
    private ControlBarState state;

    public DashboardFragment() {
        super(R.layout.fragment_dash_board);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the state survives a configuration change instead of being
        // rebuilt.
        state = new ViewModelProvider(this).get(ControlBarState.class);
        // Observed once with the fragment as owner, so an event is not replayed on return.
        state.firstAction.observe(this, it -> FragmentNavigation.navigate(this, new AppsFragment()));
        state.secondAction.observe(this, it -> FragmentNavigation.navigate(this, new DialFragment()));
        state.thirdAction.observe(this, it -> FragmentNavigation.navigate(this, new ContactsFragment()));
        state.fourthAction.observe(this, it -> FragmentNavigation.navigate(this, new ComingSoonFragment()));
        state.fifthAction.observe(this, it -> FragmentNavigation.navigate(this, new SettingsFragment()));
    }

    @Override
    public void bindBinding(ControlBarBaseBinding binding) {
        // This is the instance whose events are observed above, so a setValue from the layout
        // reaches those observers.
        binding.setModel(state);
    }
}
