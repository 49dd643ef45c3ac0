/*
 * Static access to RxJava's Android main-thread scheduler; each call returns
 * AndroidSchedulers.mainThread(), and the class cannot be instantiated.
 */
package uithread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The scheduler the player's requests deliver their results on: the Android main looper.
 */
public final class UiScheduler {

    private UiScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
