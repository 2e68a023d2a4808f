package app.dialog;

import android.content.Context;

import app.validation.PredicateValidator;
import c6.Maybe;
import c6.Scheduler;
import g6.Function;
import app.stream.FuseToMaybe;
import m6.MaybeFromSingle;
import o6.SingleCreate;
import t6.RxJavaPlugins;

public final class NewPasswordFunction implements Function {
    public final Context context;

    @Override
    public final Object apply(Object obj) {
        Context context = this.context;
        EditTextConfig editTextConfig = new EditTextConfig();
        editTextConfig.title = "Input new password";
        // 129 is text input with the password variation, so typed characters are masked.
        editTextConfig.inputType = 129;
        EditTextDialogSource editTextDialogSource = new EditTextDialogSource(context, editTextConfig);
        SingleCreate single = new SingleCreate<>(editTextDialogSource);
        Scheduler scheduler = d6.a_2.a();
        o6.i_2 scheduled = new o6.i_2<>(single, scheduler);
        // An empty entry fails with this message instead of reaching the caller.
        PredicateValidator validator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");
        o6.e_2 validated = new o6.e_2<>(scheduled, validator);
        Maybe maybe;
        // Both branches give a Maybe over the same validated Single. The argument to apply is
        // unused.
        if ((Object) validated instanceof FuseToMaybe) {
            maybe = ((FuseToMaybe) (Object) validated).fuseToMaybe();
        } else {
            maybe = RxJavaPlugins.onAssembly(new MaybeFromSingle<>(validated));
        }
        return maybe;
    }

    public NewPasswordFunction(Context context) {
        this.context = context;
    }
}
