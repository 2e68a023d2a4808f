/*
 * Holds a set of Disposables that can be cleared or disposed together, guarded by a volatile flag
 * and by locking on this. Each mutator first reads disposed without the lock as a fast path, then
 * checks it again inside synchronized, so a concurrent dispose is seen. Once disposed, the
 * container stays disposed: add disposes its argument at once and delete returns false. The
 * entries are disposed outside the lock in disposeAll, which tries every entry and only then
 * throws any failures it collected.
 */
package disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.disposables.DisposableContainer;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.internal.util.ExceptionHelper;
import util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first add and set to null by clear and dispose; it is read and written only
     * while holding the lock.
     */
    public OpenHashSet<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public boolean add(final Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the new disposable is released
        // right away instead of being stored.
        disposable.dispose();
        return false;
    }

    /** Removes the disposable from this container without disposing it. */
    @Override
    public boolean delete(final Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                final OpenHashSet<Disposable> set = this.disposables;
                if (set != null) {
                    final Object[] keys = set.keys;
                    final int mask = set.mask;
                    // Probing starts at the slot given by the mixed hash: with mask 15 and a mixed
                    // hash of 37, it starts at 37 & 15 = 5, then tries 6, 7 and so on, wrapping
                    // from 15 back to 0.
                    int index = OpenHashSet.mix(disposable.hashCode()) & mask;
                    Object current = keys[index];
                    boolean removed = false;
                    // linear probing until the entry or an empty slot is found
                    while (current != null) {
                        if (current.equals(disposable)) {
                            set.removeEntry(index, keys, mask);
                            removed = true;
                            break;
                        }
                        index = index + 1 & mask;
                        current = keys[index];
                    }
                    if (removed) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * A null set means nothing was added, or an earlier clear or dispose already took the set.
     */
    public void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // Walks the raw slot array; the instanceof check skips empty slots.
        for (final Object entry : set.keys) {
            if (entry instanceof Disposable) {
                try {
                    ((Disposable) entry).dispose();
                } catch (Throwable e) {
                    // Fatal errors are rethrown at once and the remaining entries are skipped; any
                    // other failure is collected.
                    Exceptions.throwIfFatal(e);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(e);
                }
            }
        }
        if (errors != null) {
            // A single unchecked failure is rethrown as it is, and a checked one is wrapped; two
            // or more failures become one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean remove(final Disposable disposable) {
        // Disposes only if delete found the entry, so a disposable that is not in the set is left
        // alone.
        if (this.delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Unlike dispose, leaves the container usable: the next add creates a new set.
     */
    public void clear() {
        if (this.disposed) {
            return;
        }
        final OpenHashSet<Disposable> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            set = this.disposables;
            this.disposables = null;
        }
        this.disposeAll(set);
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        final OpenHashSet<Disposable> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set inside the lock before the set is taken, so an add racing with
            // dispose either lands in the taken set or disposes its own argument.
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        this.disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
