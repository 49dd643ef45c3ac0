/*
 * Schedulers.io() and Schedulers.computation() return RxJava's shared instances, so these fields
 * reach the same pools as IoScheduler's fields.
 */
package scheduling;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The schedulers background work subscribes on: RxJava's I/O pool for requests and its
 * computation pool for CPU work.
 */
public final class BackgroundSchedulers {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler computation = Schedulers.computation();

    private BackgroundSchedulers() {
    }
}
