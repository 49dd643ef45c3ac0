/*
 * Delegates add, dispose and isDisposed to one CompositeDisposable. Once it is disposed, a later
 * add disposes the new item at once and returns false.
 */
package reactive;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The subscriptions a screen holds, ended together (RxJava's CompositeDisposable).
 */
public final class DisposableBag implements Disposable {
    public final CompositeDisposable composite = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return composite.add(disposable);
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
