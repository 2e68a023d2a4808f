/*
 * Builds a checked application-failure exception whose message is the caller's text or a fixed
 * fallback, chosen by a bit mask before the superclass constructor runs.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultMessageException extends Exception implements AppFailure {
    public DefaultMessageException(String message, int defaults) {
        super(checkedMessage(message, defaults));
    }

    private static String checkedMessage(String message, int defaults) {
        String result;
        // Bit 0 set means the caller left the message at its default.
        if ((defaults & 1) != 0) {
            result = "\uc0ac\uc6a9\uc790 \ucde8\uc18c";
        } else {
            result = message;
        }
        // The null check runs after the fallback choice, so defaults 1 with a null message still
        // succeeds.
        Intrinsics.checkNotNullParameter(result, "message");
        return result;
    }
}
