/*
 * Asks the user to type the new password a second time and checks it against the first entry. A
 * masked text dialog is shown on subscription on the main thread, its text must be non-empty, and
 * the resulting Maybe is then compared with the earlier password, using "Mismatched" as the
 * failure message.
 */
package app.dialog;

import android.content.Context;
import android.text.InputType;

import app.validation.MatchValidator;
import app.validation.PredicateValidator;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import app.stream.ValueProvider;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

public final class RepeatNewPasswordFunction implements Function {
    public final Context context;

    @Override
    public final Object apply(Object obj) {
        // The upstream item is the first new password, kept so the second entry can be compared
        // against it.
        String str = (String) obj;
        EditTextConfig editTextConfig = new EditTextConfig();
        editTextConfig.title = "Input new password again";
        editTextConfig.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        SingleCreate single = new SingleCreate<>(new EditTextDialogSource(context, editTextConfig));
        // Dialog creation touches views, so subscription is forced onto the main thread.
        SingleSubscribeOn scheduled = new SingleSubscribeOn<>(single, AndroidSchedulers.mainThread());
        // An empty second entry is rejected here, before any comparison takes place.
        PredicateValidator validator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");
        SingleMap validated = new SingleMap<>(scheduled, validator);
        Maybe maybe;
        // Uses the source's own Maybe when it can provide one; otherwise it wraps the single, so
        // success becomes the value and an error passes through.
        if ((Object) validated instanceof ValueProvider) {
            maybe = ((ValueProvider) (Object) validated).provide();
        } else {
            maybe = RxJavaPlugins.onAssembly(new MaybeFromSingle<>(validated));
        }
        // The typed text is matched against the first password only after the non-empty check has
        // been applied to it.
        return MatchValidator.validate(maybe, str, "Mismatched");
    }

    public RepeatNewPasswordFunction(Context context) {
        this.context = context;
    }
}
