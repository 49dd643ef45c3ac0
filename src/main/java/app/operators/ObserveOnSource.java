/*
 * Moves a source's signals onto a scheduler. Each subscriber gets its own chain, so source is
 * subscribed once per observer, and every onNext, onError and onComplete reaches that observer on
 * scheduler's thread, in order.
 */
package app.operators;

import app.reactive.AsyncSource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The values of source, handed on on scheduler's thread.
 */
public final class ObserveOnSource<T> extends AsyncSource<T> {
    public final ObservableSource<T> source;
    public final Scheduler scheduler;

    public ObserveOnSource(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).observeOn(scheduler).subscribe(observer);
    }
}
