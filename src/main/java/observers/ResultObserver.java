/*
 * Narrows RxJava's onSubscribe to the app's Disposable type. The library-typed overload wraps the
 * library disposable and forwards it, so implementers override only the app-typed overload.
 */
package observers;

import io.reactivex.rxjava3.core.Observer;

import disposable.Disposable;

/**
 * RxJava observer whose callbacks all default to doing nothing; implementers override the ones
 * they need. onSubscribe receives the app's own Disposable type.
 */
public interface ResultObserver<T> extends Observer<T> {

    @Override
    default void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        // The method reference builds a Disposable whose dispose calls the library one's, so
        // cancelling through the wrapper cancels the subscription.
        onSubscribe((Disposable) d::dispose);
    }

    default void onSubscribe(Disposable disposable) {
    }

    @Override
    default void onNext(T value) {
    }

    @Override
    default void onError(Throwable e) {
    }

    @Override
    default void onComplete() {
    }
}
