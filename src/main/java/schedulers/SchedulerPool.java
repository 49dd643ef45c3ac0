/*
 * Wraps RxJava's shared I/O scheduler in a TaskScheduler, so work scheduled here runs on the same
 * threads as IoScheduler.IO.
 */
package schedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import scheduler.TaskScheduler;

/**
 * The background scheduler for blocking work (file reads, hashing): RxJava's io pool.
 */
public final class SchedulerPool {
    public static final TaskScheduler background = new TaskScheduler(Schedulers.io());

    private SchedulerPool() {
    }
}
