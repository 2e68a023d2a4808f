/*
 * Function for flatMap use that checks the input against Settings.getPassword() through
 * MatchValidator. A match becomes TRUE; a mismatch becomes an error, never FALSE.
 */
package phone.ui.dashboard;

import app.validation.MatchValidator;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import phone.data.prefs.Settings;

/**
 * TRUE when the typed password is the stored one; otherwise fails with "Mismatched".
 */
public final class PasswordInputMapper implements Function<String, MaybeSource<Boolean>> {
    public static final PasswordInputMapper INSTANCE = new PasswordInputMapper();

    @Override
    public MaybeSource<Boolean> apply(String input) {
        // The stored password is read on each apply, so a new password counts from the next check.
        return MatchValidator.validate(Maybe.just(input), Settings.INSTANCE.getPassword(), "Mismatched")
                .map(matched -> Boolean.TRUE);
    }
}
