/*
 * Schedulers.io() returns RxJava's shared I/O scheduler, so every alias here is that one instance,
 * and COMPUTATION and computation are the shared computation scheduler. The I/O pool adds threads
 * as blocking work needs them, while the computation pool is sized to the CPU count, so blocking
 * calls should go on IO.
 */
package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The scheduler network and disk work subscribes on: RxJava's shared I/O pool.
 */
public final class IoScheduler {

    public static final Scheduler IO = Schedulers.io();
    // The same pool under the names other callers use.
    public static final Scheduler io = IO;
    public static final Scheduler INSTANCE = IO;
    public static final Scheduler instance = IO;
    public static final Scheduler scheduler = IO;
    public static final Scheduler BACKGROUND = IO;
    public static final Scheduler network = IO;
    public static final Scheduler database = IO;
    /** RxJava's computation pool, for work that only uses the CPU. */
    public static final Scheduler COMPUTATION = Schedulers.computation();
    public static final Scheduler computation = COMPUTATION;

    private IoScheduler() {
    }
}
