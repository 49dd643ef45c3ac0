/*
 * Wraps an RxJava Action in a Completable that subscribes on the chosen scheduler, Schedulers.io()
 * unless runOn or on replaced it. The scheduler must be set before start, as later changes reach
 * only later starts.
 */
package tasks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import disposable.Disposable;

/**
 * One action run in the background: runOn (also called on) picks the scheduler, start runs it
 * and answers the handle that cancels it. A failure of the action is dropped, as the callers
 * (local list writes) report nothing.
 */
public final class ActionTask {

    public final Action action;
    public Scheduler scheduler = Schedulers.io();

    public ActionTask(Action action) {
        this.action = action;
    }

    public ActionTask runOn(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public ActionTask on(Scheduler scheduler) {
        return runOn(scheduler);
    }

    public Disposable start() {
        io.reactivex.rxjava3.disposables.Disposable subscription = Completable.fromAction(action)
                .subscribeOn(scheduler)
                .subscribe(() -> { }, error -> { });
        return subscription::dispose;
    }
}
