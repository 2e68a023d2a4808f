/*
 * Wraps a caller-supplied message in a checked exception marked as an application error.
 */
package app.error;

public final class SimpleException extends Exception implements AppError {
    public SimpleException(String message) {
        super(message);
    }
}
