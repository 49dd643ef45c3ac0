/*
 * Collects disposables in an open-addressing ObjectSet so they can be released together. Adds and
 * removals happen under the instance lock, with the volatile flag checked first to skip the lock
 * once disposed. dispose closes the container for good, while clear releases the current members
 * and keeps accepting new ones. Both detach the set under the lock and dispose its members after
 * releasing the lock.
 */
package disposable;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import collections.ObjectSet;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public ObjectSet<Disposable> resources;
    public volatile boolean disposed;

    /**
     * Walks every slot and skips empty ones, so one failing member does not stop the rest. Fatal
     * errors are rethrown at once, a single collected error is rethrown alone, and two or more are
     * thrown as a CompositeException.
     */
    public static void disposeAll(ObjectSet ser) {
        if (ser == null) {
            return;
        }
        Object[] arr = ser.values;
        List errors = null;
        for (Object o : arr) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(t);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Disposes only members actually found and removed; an absent one is left untouched.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                // Recheck under the lock, because dispose may have run between the first check and
                // acquiring it.
                if (!disposed) {
                    ObjectSet<Disposable> set = resources;
                    if (set != null) {
                        Object[] arr = set.values;
                        int capacity = set.mask;
                        // The hash is scrambled and masked to a start slot in 0..mask; for
                        // example, with mask 15 the index falls between 0 and 15.
                        int hash = disposable.hashCode() * -1640531527;
                        int index = (hash ^ (hash >>> 16)) & capacity;
                        Object v = arr[index];
                        if (v == null) {
                            // Not found
                        } else if (v.equals(disposable)) {
                            set.removeAt(index, capacity, arr);
                            return true;
                        } else {
                            int i = index;
                            do {
                                // Linear probing: the & mask wraps slot 15 back to 0, and an empty
                                // slot ends the search as not found.
                                i = (i + 1) & capacity;
                                v = arr[i];
                                if (v == null) {
                                    break;
                                } else if (v.equals(disposable)) {
                                    set.removeAt(i, capacity, arr);
                                    return true;
                                }
                            } while (true);
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectSet current = this.resources;
                    if (current == null) {
                        current = new ObjectSet();
                        this.resources = current;
                    }
                    current.add(disposable);
                    return true;
                }
            }
        }
        // A disposed container never stores new members; it disposes them at once and reports
        // false.
        disposable.dispose();
        return false;
    }


    public void clear() {
        if (!disposed) {
            ObjectSet set;
            synchronized (this) {
                if (disposed) {
                    return;
                }
                set = this.resources;
                // Nulling resources lets disposal happen outside the lock, so member dispose calls
                // cannot block other threads on this container.
                this.resources = null;
            }
            disposeAll(set);
        }
    }

    @Override
    public void dispose() {
        if (!disposed) {
            ObjectSet set;
            synchronized (this) {
                if (disposed) {
                    return;
                }
                disposed = true;
                set = this.resources;
                this.resources = null;
            }
            disposeAll(set);
        }
    }

}
