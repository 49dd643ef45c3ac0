/*
 * Single-value stream that, for each subscription, gathers every item of the source with toList
 * and delivers them as one list when the source completes; an error from the source arrives
 * instead of a list, and an empty source yields an empty list.
 */
package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.List;

/**
 * All items of its source in one list, delivered when the source completes.
 */
public final class ListCollector<T> extends ValueStream<List<T>> {
    public final ObservableSource<T> source;

    public ListCollector(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super List<T>> observer) {
        Observable.wrap(source).toList().subscribe(observer);
    }

    /**
     * The collected list as a stream of one item.
     */
    public CollectedListSource<List<T>> toSource() {
        // Wraps the collected list, as toObservable gives it, in a CollectedListSource.
        return new CollectedListSource<>(toObservable());
    }
}
