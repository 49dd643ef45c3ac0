/*
 * Both fields are the same instance as IoScheduler.IO, copied when the class loads.
 */
package schedulers;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The player's names for the I/O pool (see IoScheduler).
 */
public final class AppSchedulers {
    public static final Scheduler background = IoScheduler.IO;
    public static final Scheduler io = IoScheduler.IO;

    private AppSchedulers() {
    }
}
