/*
 * Reports an addition to the watchlist. Each onNext shows a short toast naming the show through
 * getDisplayName, whatever status object arrives. Subscription, error and completion do nothing.
 */
package streaming;

import android.widget.Toast;

import com.zalmerix.ui.streaming.StreamingetailsActivity;

import disposable.Disposable;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

import serie.MediaItem2;

public final class WatchlistAddObserver implements ResultObserver {
    public final StreamingetailsActivity activity;
    public final MediaItem2 show;

    public WatchlistAddObserver(StreamingetailsActivity activity, MediaItem2 show) {
        this.activity = activity;
        this.show = show;
    }

    @Override // result.ResultObserver
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    /**
     * Each emitted result shows one toast, so a stream that emits twice shows the message twice.
     */
    @Override // result.ResultObserver
    public void onNext(@NotNull Object resultStatus) {
        Toast.makeText(this.activity, "Added " + this.show.getDisplayName() + " To Watchlist", Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors are swallowed here, so a failed addition shows no toast.
     */
    @Override // result.ResultObserver
    public void onError(@NotNull Throwable error) {
    }

    @Override // result.ResultObserver
    public void onComplete() {
    }
}
