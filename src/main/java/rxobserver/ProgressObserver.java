/*
 * Used as the subscriber of a Completable: completion does nothing and an error only writes its
 * message to the log. Being a Disposable, it can be added to a CompositeDisposable and cancelled
 * with the rest.
 */
package rxobserver;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

import logging.AppLogger;

/**
 * Waits for a background step of the download bookkeeping; a failure is only logged. It is a
 * Disposable, so its owner can drop it with its other work.
 */
public final class ProgressObserver extends DisposableCompletableObserver {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is logged, not the stack trace; a null message shows as "null".
        AppLogger.logger.error("In onError()%s", e.getMessage());
    }
}
