package app.stream;

import disposable.Disposable;

/**
 * A disposable queue that can also map an int to an index.
 */
public interface IntIndexedQueue<T> extends Disposable, Queue<Object> {
    int findIndex(int i);
}
