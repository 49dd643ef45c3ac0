/*
 * Wraps any SingleSource as a Single and applies subscribeOn once, in the constructor; each
 * subscription then starts the source on the given TaskScheduler, and results arrive on that
 * thread unless a later step moves them.
 */
package single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import scheduler.TaskScheduler;

/**
 * The source, subscribed to on the given scheduler (RxJava's subscribeOn).
 */
public final class SubscribeOnSingle<T> extends Single<T> {
    public final Single<T> single;

    public SubscribeOnSingle(SingleSource<T> source, TaskScheduler scheduler) {
        this.single = Single.wrap(source).subscribeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
