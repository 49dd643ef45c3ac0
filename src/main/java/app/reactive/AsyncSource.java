package app.reactive;

import io.reactivex.rxjava3.core.Observable;

/**
 * A stage of a background pipeline: an observable built from the stage before it.
 */
public abstract class AsyncSource<T> extends Observable<T> {
}
