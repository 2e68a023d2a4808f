/*
 * Ignores its input and asks for a new password in a masked text dialog, returning a Maybe of the
 * typed text. The dialog source runs on subscription on the Android main thread, its text passes
 * through a non-empty check, and the single result is then turned into a Maybe.
 */
package app.dialog;

import android.content.Context;
import android.text.InputType;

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

public final class NewPasswordFunction implements Function {
    public final Context context;

    @Override
    public final Object apply(Object obj) {
        EditTextConfig editTextConfig = new EditTextConfig();
        editTextConfig.title = "Input new password";
        // The text class combined with the password variation masks the typed characters.
        editTextConfig.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        SingleCreate single = new SingleCreate<>(new EditTextDialogSource(context, editTextConfig));
        // Android views must be built on the main thread, so subscription is moved there whichever
        // thread subscribes.
        SingleSubscribeOn scheduled = new SingleSubscribeOn<>(single, AndroidSchedulers.mainThread());
        // The check pairs the non-empty predicate with the message used for an empty entry.
        PredicateValidator validator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");
        SingleMap validated = new SingleMap<>(scheduled, validator);
        Maybe maybe;
        // A source that can hand out its value directly is asked for its Maybe; otherwise the
        // single is wrapped so its success becomes the Maybe's value and its error passes through.
        if ((Object) validated instanceof ValueProvider) {
            maybe = ((ValueProvider) (Object) validated).provide();
        } else {
            maybe = RxJavaPlugins.onAssembly(new MaybeFromSingle<>(validated));
        }
        return maybe;
    }

    public NewPasswordFunction(Context context) {
        this.context = context;
    }
}
