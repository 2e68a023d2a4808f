/*
 * Supplies a value as an RxJava Maybe: one value, none, or an error.
 */
package app.stream;

import io.reactivex.Maybe;

public interface ValueProvider<T> {
    Maybe<T> provide();
}
