/*
 * Runs a Runnable at most once, on dispose, keeping it in an atomic reference that becomes null
 * once disposed. dispose swaps the runnable for null with getAndSet, so of two concurrent callers
 * only the one that gets the non-null value runs it. isDisposed simply reports whether the
 * reference is null.
 */
package disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            Runnable runnable = getAndSet(null);
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RunnableDisposable(disposed=");
        builder.append(isDisposed());
        builder.append(", ");
        builder.append(get());
        builder.append(")");
        return builder.toString();
    }
}
