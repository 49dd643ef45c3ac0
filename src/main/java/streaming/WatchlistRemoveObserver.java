/*
 * Shows a short "Removed From Watchlist" toast on the activity for each onNext result without
 * reading the status object. Unlike the add observer, it holds no show. The other callbacks are
 * empty.
 */
package streaming;

import android.widget.Toast;

import com.zalmerix.ui.streaming.StreamingetailsActivity;

import disposable.Disposable;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

public final class WatchlistRemoveObserver implements ResultObserver {
    public final StreamingetailsActivity activity;

    public WatchlistRemoveObserver(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override // result.ResultObserver
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // result.ResultObserver
    public void onNext(@NotNull Object resultStatus) {
        Toast.makeText(this.activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    /**
     * An error ends the stream with no toast or other feedback.
     */
    @Override // result.ResultObserver
    public void onError(@NotNull Throwable error) {
    }

    @Override // result.ResultObserver
    public void onComplete() {
    }
}
