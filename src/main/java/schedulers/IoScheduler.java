package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The scheduler network and disk work subscribes on: RxJava's shared I/O pool.
 */
public final class IoScheduler {

    public static final Scheduler IO = Schedulers.io();

    private IoScheduler() {
    }
}
