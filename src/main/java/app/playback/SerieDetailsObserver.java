/*
 * Opens the series details screen for each media item a subscription emits, starting it from
 * host.outer.context. Subscription, completion and error callbacks are empty, so an error opens
 * nothing and shows nothing.
 */
package app.playback;

import android.content.Intent;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import serie.MediaItem2;
import app.playback.AdsManager.AdsManagerCallback;
import observers.ResultObserver;

public final class SerieDetailsObserver implements ResultObserver {
    public final AdsManagerCallback host;

    public SerieDetailsObserver(final AdsManagerCallback host) {
        this.host = host;
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull final Throwable throwable) {
    }

    @Override
    public final void onNext(@NotNull final Object o) {
        // Each emitted value must be a MediaItem2 or the cast throws. It is passed under the
        // "movie" extra.
        final MediaItem2 mediaItem = (MediaItem2) o;
        final Intent intent = new Intent(this.host.outer.context, SerieDetailsActivity.class);
        intent.putExtra("movie", mediaItem);
        // Each emitted item starts its own activity, so several values open several screens.
        this.host.outer.context.startActivity(intent);
    }
}
