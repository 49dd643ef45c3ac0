/*
 * Holds a Runnable that runs at most once on dispose; a null value means disposed, so constructing
 * with null starts disposed.
 */
package disposable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicRunnableDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public final void dispose() {
        if (get() != null) {
            // getAndSet lets only one of several racing callers get the non-null value and run it.
            T value = getAndSet(null);
            if (value != null) {
                ((Runnable) value).run();
            }
        }
    }

    public AtomicRunnableDisposable(T value) {
        super(value);
    }

    public final boolean isDisposed() {
        return get() == null;
    }
}
