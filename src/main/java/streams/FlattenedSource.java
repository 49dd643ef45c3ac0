/*
 * Each subscription wraps the source and applies concatMapIterable, so each emitted list's items
 * go out one at a time, in list order, before the next list's; an empty list emits nothing.
 */
package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * The items of each list its source emits, one by one and in order.
 */
public final class FlattenedSource<T> extends Observable<T> {
    public final ObservableSource<? extends Iterable<? extends T>> source;

    public FlattenedSource(ObservableSource<? extends Iterable<? extends T>> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // The raw and unchecked casts only widen the wildcard types for concatMapIterable; no
        // value is converted.
        Observable.<Iterable<? extends T>>wrap((ObservableSource) source).<T>concatMapIterable(list -> (Iterable<T>) list).subscribe(observer);
    }
}
