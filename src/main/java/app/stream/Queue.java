/*
 * Minimal generic queue contract for adding, taking and clearing elements and for checking
 * emptiness.
 */
package app.stream;

public interface Queue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll();
}
