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

public final class RepeatPasswordFunction implements Function {
    public final Context context;

    @Override
    public final Object apply(Object obj) {
        // str holds the password typed earlier, and the cast fails on any non-String argument.
        String str = (String) obj;
        Context context = this.context;
        EditTextConfig editTextConfig = new EditTextConfig();
        editTextConfig.title = "Input password again";
        // 129 combines the text class with the password variation, so the repeat is masked too.
        editTextConfig.inputType = 129;
        EditTextDialogSource editTextDialogSource = new EditTextDialogSource(context, editTextConfig);
        SingleCreate single = new SingleCreate<>(editTextDialogSource);
        Scheduler scheduler = d6.a_2.a();
        o6.i_2 scheduled = new o6.i_2<>(single, scheduler);
        // An empty repeat fails on emptiness before it is ever compared with str.
        PredicateValidator validator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");
        o6.e_2 validated = new o6.e_2<>(scheduled, validator);
        Maybe maybe;
        if ((Object) validated instanceof FuseToMaybe) {
            maybe = ((FuseToMaybe) (Object) validated).fuseToMaybe();
        } else {
            maybe = RxJavaPlugins.onAssembly(new MaybeFromSingle<>(validated));
        }
        // Only a repeat equal to str passes. A different one fails with "Mismatched".
        return MatchValidator.validate(maybe, str, "Mismatched");
    }

    public RepeatPasswordFunction(Context context) {
        this.context = context;
    }
}
