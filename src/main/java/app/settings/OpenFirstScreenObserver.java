/*
 * LiveData observer that, on each change, navigates from the held settings fragment to a
 * ManageAppsFragment.
 */
package app.settings;

import androidx.lifecycle.Observer;

import extensions.FragmentNavigation;

import app.manage.ManageAppsFragment;

import phone.ui.settings.SettingsFragment;

/** Shows a {@link ManageAppsFragment} from the settings screen when notified. */
public final class OpenFirstScreenObserver implements Observer<Void> {
    public final SettingsFragment fragment;

    public OpenFirstScreenObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void it) {
        // A new fragment instance is built for every notification, and the event value is ignored.
        FragmentNavigation.navigate(fragment, new ManageAppsFragment());
    }
}
