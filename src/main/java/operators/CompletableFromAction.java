/*
 * Wraps a Completable built from an Action. subscribeOn returns a new wrapper whose work runs on
 * the given scheduler, and nothing runs until subscribe is called.
 */
package operators;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;

import disposable.Disposable;

/**
 * A task run once in the background (RxJava's Completable.fromAction), subscribed for its side
 * effect only; the subscription is handed back as the app's Disposable.
 */
public final class CompletableFromAction {
    public final Completable completable;

    public CompletableFromAction(Action action) {
        this(Completable.fromAction(action));
    }

    private CompletableFromAction(Completable completable) {
        this.completable = completable;
    }

    public CompletableFromAction subscribeOn(Scheduler scheduler) {
        return new CompletableFromAction(completable.subscribeOn(scheduler));
    }

    public Disposable subscribe() {
        // Completion is ignored and an error is only printed, so it never reaches RxJava's global
        // error handler; the returned Disposable cancels the run.
        return completable.subscribe(() -> { }, Throwable::printStackTrace)::dispose;
    }
}
