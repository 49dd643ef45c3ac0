/*
 * Pure delegation: both methods forward to the wrapped Disposable, so disposing the handle or the
 * inner object ends the same subscription, and both report it.
 */
package reactive;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A subscription that can be ended: hands dispose() on to the RxJava Disposable it wraps.
 */
public final class DisposableHandle implements Disposable {
    public final Disposable disposable;

    public DisposableHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
