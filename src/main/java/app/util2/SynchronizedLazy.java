package app.util2;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    /**
     * Volatile, so a value stored under the lock is seen by the lock-free fast path.
     */
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer, Object lock, int mask) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = lock == null ? this : lock;
    }

    public String toString() {
        // Reports the value without forcing initialization.
        return this.value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public T getValue() {
        Object value = this.value;
        if (value != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) value;
        } else {
            synchronized(this.lock) {
                Object current;
                // Re-checked under the lock, because another thread may have initialized it while
                // this one waited.
                if ((current = this.value) == UNINITIALIZED_VALUE.INSTANCE) {
                    Function0<? extends T> initializer = this.initializer;
                    Intrinsics.checkNotNull(initializer);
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
