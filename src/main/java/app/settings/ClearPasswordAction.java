package app.settings;

import core.Unit;

import functions.UnaryFunction;

import internal.LambdaBase;

import phone.data.prefs.Settings;

/**
 * Clears the saved password and notifies the view model.
 */
public final class ClearPasswordAction extends LambdaBase implements UnaryFunction {
    public final AppsViewModel owner;

    public ClearPasswordAction(AppsViewModel owner) {
        super(1);
        this.owner = owner;
    }
    /**
     * The Boolean value is ignored, but a null or non-Boolean argument throws before the password
     * is cleared.
     */
    @Override
    public Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        Settings.INSTANCE.setPassword("");
        owner.notifyChanged();
        return Unit.INSTANCE;
    }
}
