package app.dialog;

import android.content.Context;

import app.validation.MatchValidator;
import app.validation.PredicateValidator;
import c6.Maybe;
import c6.Scheduler;
import g6.Function;
import app.stream.FuseToMaybe;
import m6.MaybeFromSingle;
import o6.SingleCreate;
import t6.RxJavaPlugins;

public final class RepeatNewPasswordFunction implements Function {
    public final Context context;

    @Override
    public final Object apply(Object obj) {
        // The argument is the first password entered. A non-String value throws ClassCastException
        // here.
        String str = (String) obj;
        Context context = this.context;
        EditTextConfig editTextConfig = new EditTextConfig();
        editTextConfig.title = "Input new password again";
        // 129 masks the input: text class plus the password variation.
        editTextConfig.inputType = 129;
        EditTextDialogSource editTextDialogSource = new EditTextDialogSource(context, editTextConfig);
        SingleCreate single = new SingleCreate<>(editTextDialogSource);
        Scheduler scheduler = d6.a_2.a();
        o6.i_2 scheduled = new o6.i_2<>(single, scheduler);
        // Emptiness is checked before the match, so an empty repeat gets the empty-password
        // message.
        PredicateValidator validator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");
        o6.e_2 validated = new o6.e_2<>(scheduled, validator);
        Maybe maybe;
        if ((Object) validated instanceof FuseToMaybe) {
            maybe = ((FuseToMaybe) (Object) validated).fuseToMaybe();
        } else {
            maybe = RxJavaPlugins.onAssembly(new MaybeFromSingle<>(validated));
        }
        // The second entry must equal str, or the result fails with "Mismatched".
        return MatchValidator.validate(maybe, str, "Mismatched");
    }

    public RepeatNewPasswordFunction(Context context) {
        this.context = context;
    }
}
