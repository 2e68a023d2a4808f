/*
 * Disposable queue of objects that also offers an int-keyed findIndex lookup.
 */
package app.stream;

import io.reactivex.disposables.Disposable;

public interface IntIndexedQueue<T> extends Disposable, Queue<Object> {
    int findIndex(int i);
}
