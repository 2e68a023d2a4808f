package app.contacts2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.q_2;

public final class BackPressHandler<T> implements q_2 {
    public final ContactsFragment fragment;

    public BackPressHandler(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public void d(Object obj) {
        f7.g_2.e(this.fragment, "<this>");
        ComponentActivity activity = this.fragment.g();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
