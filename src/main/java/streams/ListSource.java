/*
 * Walks the held iterable through Observable.fromIterable on every subscription, so each
 * subscriber starts from the beginning, and changes made to it between subscriptions show up in
 * later ones.
 */
package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Emits the items of an iterable, in order, then completes.
 */
public final class ListSource<T> extends Observable<T> {
    public final Iterable<? extends T> source;

    public ListSource(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromIterable(source).subscribe(observer);
    }
}
