package app.dialog;

import android.content.Context;

import app.predicate.Predicates;
import c6.Maybe;
import g6.Function;
import m6.MaybeCreate;
import m6.MaybeFilter;
import t6.RxJavaPlugins;

public final class ConfirmDeleteFunction implements Function {
    public final Context context;

    @Override
    public final Object apply(Object obj) {
        Context context = this.context;
        // The incoming value is ignored. Each call builds a new dialog, which is shown once the
        // returned Maybe is subscribed.
        DeleteConfirmSource source = new DeleteConfirmSource(context);
        Maybe<Boolean> maybe = RxJavaPlugins.onAssembly(new MaybeCreate<>(source));
        // Only a confirmed deletion passes on
        return RxJavaPlugins.onAssembly(new MaybeFilter<>(maybe, Predicates.IS_TRUE));
    }

    public ConfirmDeleteFunction(Context context) {
        this.context = context;
    }
}
