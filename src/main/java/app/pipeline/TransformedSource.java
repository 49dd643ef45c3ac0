/*
 * Drops the values that filter rejects. Each subscriber gets its own filtered chain over source,
 * and if filter throws, the error ends that subscriber's stream with onError instead of passing
 * the value on.
 */
package app.pipeline;

import app.reactive.AsyncSource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The values of source that filter keeps.
 */
public final class TransformedSource<T> extends AsyncSource<T> {
    public final ObservableSource<T> source;
    public final Predicate<? super T> filter;

    public TransformedSource(ObservableSource<T> source, Predicate<? super T> filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).filter(filter).subscribe(observer);
    }
}
