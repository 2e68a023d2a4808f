package app.stream;

/**
 * Single-method source of values; implementations decide what provide returns.
 */
public interface ValueProvider<T> {
    c6.c_2<T> provide();
}
