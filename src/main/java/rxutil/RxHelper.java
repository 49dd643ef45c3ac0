/*
 * Every method hands the source, with observeOn(main thread) added, to a new DisposableHandle.
 * Only the delivery thread changes: no subscribeOn is set, so the work runs where the source's own
 * subscribeOn puts it, or on the subscribing thread. The aliases all delegate to observeOnMain, so
 * a change there reaches every caller.
 */
package rxutil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import streams.DisposableHandle;

/**
 * A request's results delivered on the main thread. The callers name this one step several ways;
 * each name does the same.
 */
public final class RxHelper {

    private RxHelper() {
    }

    public static <T> DisposableHandle<T> observeOnMain(Observable<T> source) {
        // observeOn moves each result, error and completion onto the main thread's queue, so
        // handlers can touch views.
        return new DisposableHandle<>(source.observeOn(AndroidSchedulers.mainThread()));
    }

    public static <T> DisposableHandle<T> toHandle(Observable<T> source) {
        return observeOnMain(source);
    }

    public static <T> DisposableHandle<T> bind(Observable<T> source) {
        return observeOnMain(source);
    }

    public static <T> DisposableHandle<T> wrap(Observable<T> source) {
        return observeOnMain(source);
    }

    public static <T> DisposableHandle<T> onMainThread(Observable<T> source) {
        return observeOnMain(source);
    }

    public static <T> DisposableHandle<T> observeOnMainThread(Observable<T> source) {
        return observeOnMain(source);
    }

    public static <T> DisposableHandle<T> convert(Observable<T> source) {
        return observeOnMain(source);
    }

    public static <T> DisposableHandle<T> observe(Observable<T> source) {
        return observeOnMain(source);
    }
}
