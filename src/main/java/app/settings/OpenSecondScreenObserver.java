package app.settings;

import androidx.lifecycle.Observer;

import app.contacts2.ContactsFragment;

import extensions.FragmentNavigation;

import phone.ui.settings.SettingsFragment;

/** Shows a {@link ContactsFragment} from the settings screen when notified. */
public final class OpenSecondScreenObserver<T> implements Observer {
    public final SettingsFragment fragment;

    public OpenSecondScreenObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        // Void has no instances, so any non-null value fails this cast and navigation is skipped.
        Void v = (Void) it;
        FragmentNavigation.navigate(this.fragment, new ContactsFragment());
    }
}
