package app.error;

/** Marker for failures such as a user cancel (see DefaultMessageException). */
public interface AppFailure {
}
