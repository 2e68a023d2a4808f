/*
 * Tests that a password string is non-empty; a single shared instance serves every password dialog
 * as a one-argument Kotlin function.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyPasswordPredicate extends Lambda implements Function1 {
    public static final NonEmptyPasswordPredicate INSTANCE = new NonEmptyPasswordPredicate();

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // "" gives false and "a" gives true; a null input throws.
        return str.length() > 0;
    }

    public NonEmptyPasswordPredicate() {
        // An arity of one matches invoke's single argument.
        super(1);
    }
}
