/*
 * Rx helper that flatMaps each value of a Maybe into either the same value or an error carrying
 * SimpleException(message); an empty source stays empty.
 */
package app.validation;

import app.error.SimpleException;

import io.reactivex.Maybe;

/**
 * Passes a value on only when it equals the expected one; otherwise fails with the message.
 */
public final class MatchValidator {

    private MatchValidator() {
    }

    public static Maybe<String> validate(Maybe<String> source, String expected, String message) {
        // equals is called on the emitted value, so a null expected never matches.
        return source.flatMap(value -> value.equals(expected)
                ? Maybe.just(value)
                : Maybe.<String>error(new SimpleException(message)));
    }
}
