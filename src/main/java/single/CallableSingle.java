/*
 * Delegates to a Single.fromCallable built once in the constructor; each subscription runs the
 * callable again and delivers its result, or its exception as an error.
 */
package single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.Callable;

/**
 * A one-value request whose value is what the callable returns, called anew for each subscriber
 * (RxJava's Single.fromCallable).
 */
public final class CallableSingle<T> extends Single<T> {
    public final Single<T> single;

    public CallableSingle(Callable<? extends T> callable) {
        this.single = Single.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
