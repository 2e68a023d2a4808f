package app.dialog;

import e7.Function1;
import f7.Lambda;

public final class NonEmptyPasswordPredicate extends Lambda implements Function1 {
    public static final NonEmptyPasswordPredicate INSTANCE = new NonEmptyPasswordPredicate();

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // Whitespace counts as content, so " " passes. A null value would throw
        // NullPointerException.
        return str.length() > 0;
    }

    public NonEmptyPasswordPredicate() {
        super(1);
    }
}
