/*
 * Each subscription builds a fresh Completable.fromAction, so the action runs once per subscriber,
 * not once overall. Nothing runs until someone subscribes, and it runs on the subscribing thread
 * unless subscribeOn moves it.
 */
package rxsource;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs a background step of the download bookkeeping (its action) for each subscriber, then
 * completes, or fails with what the action threw.
 */
public final class ProgressObservable extends Completable {
    public final Action action;

    public ProgressObservable(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // fromAction turns a throw into onError and a normal return into onComplete, and the given
        // observer receives either.
        Completable.fromAction(action).subscribe(observer);
    }
}
