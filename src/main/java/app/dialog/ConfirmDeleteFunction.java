/*
 * Maps any upstream item, which it ignores, to a delete confirmation dialog, giving a Maybe that
 * completes empty unless the user presses yes.
 */
package app.dialog;

import android.content.Context;

import app.predicate.Predicates;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.plugins.RxJavaPlugins;

public final class ConfirmDeleteFunction implements Function {
    public final Context context;

    @Override
    public final Object apply(Object obj) {
        // A fresh dialog source is built on each call, so every upstream item gets its own dialog,
        // shown only when the result is subscribed.
        Maybe<Boolean> maybe = RxJavaPlugins.onAssembly(new MaybeCreate<>(new DeleteConfirmSource(context)));
        // Only a confirmed deletion passes on
        return RxJavaPlugins.onAssembly(new MaybeFilter<>(maybe, Predicates.IS_TRUE));
    }

    public ConfirmDeleteFunction(Context context) {
        this.context = context;
    }
}
