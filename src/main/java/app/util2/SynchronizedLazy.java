package app.util2;

import function.Initializer;

import java.io.Serializable;

import common.Utils;
import intrinsics.Checks;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Initializer<? extends T> initializer;
    /**
     * Volatile, so a value stored under the lock is seen by the lock-free fast path.
     */
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Initializer initializer, Object lock, int mask) {
        this.initializer = initializer;
        this.value = Utils.UNINITIALIZED;
        this.lock = this;
    }

    public String toString() {
        // Reports the value without forcing initialization.
        return (this.value != Utils.UNINITIALIZED ? 1 : 0) != 0 ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public T getValue() {
        Object value = this.value;
        if (value != Utils.UNINITIALIZED) {
            return (T) value;
        } else {
            synchronized(this.lock) {
                Object current;
                // Re-checked under the lock, because another thread may have initialized it while
                // this one waited.
                if ((current = this.value) == Utils.UNINITIALIZED) {
                    Initializer<? extends T> initializer = this.initializer;
                    Checks.checkNotNull(initializer);
                    // If invoke throws, value stays UNINITIALIZED and the next call retries.
                    current = initializer.invoke();
                    this.value = current;
                    // Dropped after success, so whatever the initializer captured can be
                    // collected.
                    this.initializer = null;
                }

                return (T) current;
            }
        }
    }
}
