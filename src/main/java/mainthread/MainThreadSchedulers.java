/*
 * Wraps the main-thread scheduler in a TaskScheduler once, when the class loads, and hands every
 * caller that same instance.
 */
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import scheduler.TaskScheduler;

/**
 * The main thread as a scheduler (RxAndroid's).
 */
public final class MainThreadSchedulers {
    private static final TaskScheduler MAIN = new TaskScheduler(AndroidSchedulers.mainThread());

    private MainThreadSchedulers() {
    }

    public static TaskScheduler mainThread() {
        return MAIN;
    }
}
