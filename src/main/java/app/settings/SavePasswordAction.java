/*
 * Function object that takes a password string, stores it in Settings and then notifies the owning
 * view model so its observers see the change.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import phone.data.prefs.Settings;

/**
 * Saves the given password and notifies the view model.
 */
public final class SavePasswordAction extends Lambda implements Function1 {
    public final AppsViewModel owner;

    public SavePasswordAction(AppsViewModel owner) {
        super(1);
        this.owner = owner;
    }
    @Override
    public Object invoke(Object p1) {
        String password = (String) p1;
        // A null argument throws here, before anything is stored or notified.
        Intrinsics.checkNotNullParameter(password, "password");
        Settings.INSTANCE.setPassword(password);
        owner.notifyChanged();
        return Unit.INSTANCE;
    }
}
