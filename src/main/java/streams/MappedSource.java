/*
 * For every subscription, wraps the source and applies map with the held mapper, so each item goes
 * through the mapper in order; a mapper exception, or a null it returns, ends the stream with an
 * error.
 */
package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Each item of its source, mapped.
 */
public final class MappedSource<T, R> extends Observable<R> {
    public final ObservableSource<T> source;
    public final Function<? super T, ? extends R> mapper;

    public MappedSource(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        Observable.wrap(source).<R>map(mapper).subscribe(observer);
    }
}
