package app.settings;

import androidx.lifecycle.Observer;

import extensions.FragmentNavigation;

import app.manage.ManageAppsFragment;

import phone.ui.settings.SettingsFragment;

/** Shows a {@link ManageAppsFragment} from the settings screen when notified. */
public final class OpenFirstScreenObserver<T> implements Observer {
    public final SettingsFragment fragment;

    public OpenFirstScreenObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        // Void has no instances, so any non-null value fails this cast and navigation is skipped.
        it = (Void) it;
        FragmentNavigation.navigate(fragment, new ManageAppsFragment());
    }
}
