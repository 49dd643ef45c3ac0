/*
 * mainThread, get and instance all return RxAndroid's main-thread scheduler, so callers can use
 * any of the three names interchangeably.
 */
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The scheduler results are observed on: the Android main looper.
 */
public final class MainScheduler {

    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return mainThread();
    }

    public static Scheduler instance() {
        return mainThread();
    }
}
