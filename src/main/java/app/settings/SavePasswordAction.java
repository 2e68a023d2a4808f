package app.settings;

import core.Unit;

import functions.UnaryFunction;

import internal.Checks;
import internal.LambdaBase;

import phone.data.prefs.Settings;

/**
 * Saves the given password and notifies the view model.
 */
public final class SavePasswordAction extends LambdaBase implements UnaryFunction {
    public final AppsViewModel owner;

    public SavePasswordAction(AppsViewModel owner) {
        super(1);
        this.owner = owner;
    }
    @Override
    public Object invoke(Object p1) {
        String password = (String) p1;
        // A null password fails here before anything is stored, while an empty string passes and
        // is saved.
        Checks.checkParameterNotNull(password, "password");
        Settings.INSTANCE.setPassword(password);
        // Listeners are notified only after the new password is stored.
        owner.notifyChanged();
        return Unit.INSTANCE;
    }
}
