/*
 * Function object that stores an empty password in Settings and then notifies the owning view
 * model.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import phone.data.prefs.Settings;

/**
 * Clears the saved password and notifies the view model.
 */
public final class ClearPasswordAction extends Lambda implements Function1 {
    public final AppsViewModel owner;

    public ClearPasswordAction(AppsViewModel owner) {
        super(1);
        this.owner = owner;
    }
    @Override
    public Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        Settings.INSTANCE.setPassword("");
        owner.notifyChanged();
        return Unit.INSTANCE;
    }
}
