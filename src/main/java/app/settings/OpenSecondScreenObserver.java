/*
 * LiveData observer that, on each change, navigates from the held settings fragment to a
 * ContactsFragment.
 */
package app.settings;

import androidx.lifecycle.Observer;

import app.contacts2.ContactsFragment;

import extensions.FragmentNavigation;

import phone.ui.settings.SettingsFragment;

/** Shows a {@link ContactsFragment} from the settings screen when notified. */
public final class OpenSecondScreenObserver implements Observer<Void> {
    public final SettingsFragment fragment;

    public OpenSecondScreenObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void it) {
        // A new fragment instance is built for every notification, and the event value is ignored.
        FragmentNavigation.navigate(this.fragment, new ContactsFragment());
    }
}
