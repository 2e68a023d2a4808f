/*
 * Declares a single getValue() accessor for values built on first access.
 */
package app.util2;

/** A value computed on first access (see SynchronizedLazy). */
public interface Lazy<T> {
    T getValue();
}
