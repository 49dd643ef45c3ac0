/*
 * Holds the upstream disposable in itself as an AtomicReference, so onSubscribe, dispose and
 * isDisposed all work on that one slot, and DisposableHelper.DISPOSED marks the end.
 */
package consumers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import disposable.Disposable;

/**
 * Subscribes with two consumers: each value goes to onNext and an error to onError. It is its own
 * disposable, so it can be kept in a CompositeDisposable and disposed with it.
 */
public class ConsumerPair<T> extends AtomicReference<io.reactivex.rxjava3.disposables.Disposable>
        implements Observer<T>, SingleObserver<T>, Disposable, io.reactivex.rxjava3.disposables.Disposable {
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;

    public ConsumerPair(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        // setOnce refuses a second upstream: it disposes the newcomer and reports a protocol error
        // to RxJavaPlugins.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(T t) {
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            // A fatal error is rethrown. Any other error stops the upstream and is passed to this
            // object's own onError, which still runs because the slot is not yet DISPOSED.
            Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onSuccess(T t) {
        // A Single has ended here, so the slot is marked DISPOSED before the consumer runs. A
        // consumer failure therefore cannot reach onError and goes to RxJavaPlugins instead.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error that arrives after dispose or after a terminal event is not given to the
        // consumer but sent to the global handler.
        if (isDisposed()) {
            RxJavaPlugins.onError(e);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            // The original error and the handler's own failure are kept together in one
            // CompositeException.
            RxJavaPlugins.onError(new CompositeException(e, inner));
        }
    }

    @Override
    public void onComplete() {
        // Completion has no callback here; it only marks the slot, without disposing the upstream.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
