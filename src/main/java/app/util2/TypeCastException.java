package app.util2;

/**
 * Thrown when an illegal cast is attempted.
 */
public class TypeCastException extends ClassCastException {

    /**
     * Extends ClassCastException, so existing handlers for that type also catch this.
     */
    public TypeCastException(String message) {
        super(message);
    }

}
