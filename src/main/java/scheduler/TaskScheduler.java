/*
 * Wraps another scheduler by returning its workers. createWorker is Scheduler's only abstract
 * method, and Scheduler's default scheduleDirect runs through a worker from it, so work given to
 * this scheduler runs on the delegate's threads.
 */
package scheduler;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * A scheduler work runs on, handing its workers over from the RxJava scheduler it wraps.
 */
public final class TaskScheduler extends Scheduler {
    public final Scheduler delegate;

    public TaskScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }
}
