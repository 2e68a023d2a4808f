/*
 * RxJava map function that returns the input unchanged when the Kotlin predicate gives true.
 * Otherwise it throws SimpleException(message), which inside map ends the stream with that error.
 */
package app.validation;

import app.error.SimpleException;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Passes a value on when the predicate holds; otherwise fails with the message.
 */
public final class PredicateValidator implements Function<String, String> {
    public final Function1<String, Boolean> predicate;
    public final String message;

    public PredicateValidator(Function1<String, Boolean> predicate, String message) {
        this.predicate = predicate;
        this.message = message;
    }

    @Override
    public String apply(String value) throws SimpleException {
        // The Boolean is unboxed here, so the predicate must not return null.
        if (predicate.invoke(value)) {
            return value;
        }
        throw new SimpleException(message);
    }
}
