/*
 * Answers every change of the observed value, whatever it is, by triggering a back press on the
 * fragment's activity.
 */
package app.contacts2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressHandler implements Observer {
    public final ContactsFragment fragment;

    public BackPressHandler(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.fragment, "<this>");
        ComponentActivity activity = this.fragment.getActivity();
        // The activity is null while the fragment is detached, and the change is then ignored.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
