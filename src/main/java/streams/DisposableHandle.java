/*
 * Passes each subscriber to the wrapped source unchanged; no scheduler or operator is added here,
 * so any thread switch comes from how the source was built.
 */
package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * A request ready to be subscribed: subscribing subscribes its source, which reports on the main
 * thread (see rxutil.RxHelper).
 */
public final class DisposableHandle<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public DisposableHandle(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
