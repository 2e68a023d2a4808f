package app.error;

/** Marker for the app's own errors (see SimpleException). */
public interface AppError {
}
