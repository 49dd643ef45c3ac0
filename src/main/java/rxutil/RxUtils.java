package rxutil;

import io.reactivex.rxjava3.core.Observable;

import streams.DisposableHandle;

/**
 * The player's name for RxHelper's step: a request's results delivered on the main thread.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Delegates to RxHelper.observeOnMain, so it adds nothing of its own.
     */
    public static <T> DisposableHandle<T> applyMainThread(Observable<T> source) {
        return RxHelper.observeOnMain(source);
    }
}
