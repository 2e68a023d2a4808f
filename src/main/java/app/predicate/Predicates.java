/*
 * Holds shared RxJava predicates in a class that cannot be instantiated.
 */
package app.predicate;

import io.reactivex.functions.Predicate;

public final class Predicates {
    /** Lets only TRUE through. */
    public static final Predicate<Boolean> IS_TRUE = value -> value;

    private Predicates() {
    }
}
