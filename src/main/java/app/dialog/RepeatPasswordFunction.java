/*
 * Asks for a password a second time in a masked text dialog and compares it with the password
 * received from upstream. On subscription the dialog is created on the main thread, its text is
 * checked to be non-empty, and the resulting Maybe goes through a match against the first entry
 * with the message "Mismatched".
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

public final class RepeatPasswordFunction implements Function {
    public final Context context;

    @Override
    public final Object apply(Object obj) {
        // The upstream value is the password entered earlier, the reference for the comparison
        // below.
        String str = (String) obj;
        EditTextConfig editTextConfig = new EditTextConfig();
        editTextConfig.title = "Input password again";
        editTextConfig.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        SingleCreate single = new SingleCreate<>(new EditTextDialogSource(context, editTextConfig));
        // Android views need the main thread, so the dialog source is subscribed there.
        SingleSubscribeOn scheduled = new SingleSubscribeOn<>(single, AndroidSchedulers.mainThread());
        // Empty text is refused by the shared non-empty predicate before the match.
        PredicateValidator validator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");
        SingleMap validated = new SingleMap<>(scheduled, validator);
        Maybe maybe;
        // A source able to supply its value directly is asked for it; otherwise the single is
        // wrapped, passing on its value or its error.
        if ((Object) validated instanceof ValueProvider) {
            maybe = ((ValueProvider) (Object) validated).provide();
        } else {
            maybe = RxJavaPlugins.onAssembly(new MaybeFromSingle<>(validated));
        }
        // The repeated entry is compared with the earlier password only once it has passed the
        // emptiness check.
        return MatchValidator.validate(maybe, str, "Mismatched");
    }

    public RepeatPasswordFunction(Context context) {
        this.context = context;
    }
}
