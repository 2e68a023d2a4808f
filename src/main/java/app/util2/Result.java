package app.util2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    /**
     * Any value that is not a Failure counts as success and yields null.
     */
    public static final Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    /**
     * Wraps the throwable of a failed outcome. Two failures are equal when their throwables are.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        public boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }

        public int hashCode() {
            // Expects a non-null exception.
            return this.exception.hashCode();
        }

        public String toString() {
            return new StringBuilder("Failure(").append(exception).append(')').toString();
        }
    }
}
