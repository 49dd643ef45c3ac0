/*
 * Observable that passes each subscription straight to the wrapped source, so it emits exactly
 * what the source emits; ListCollector uses it to expose its one collected list.
 */
package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * A collected list as a stream: it emits the list once, then completes.
 */
public final class CollectedListSource<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public CollectedListSource(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
