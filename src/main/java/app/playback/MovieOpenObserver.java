/*
 * Opens the movie details screen for each movie the observed source emits. onNext casts the item
 * to MediaItem2 and starts MovieDetailsActivity from the owner's context, with the movie under the
 * "movie" extra. Subscription, errors and completion are ignored, so a failed load opens nothing
 * and shows nothing.
 */
package app.playback;

import android.content.Intent;

import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import observers.ResultObserver;
import serie.MediaItem2;

public final class MovieOpenObserver implements ResultObserver {
    public final AdsManager.AdsManagerCallback owner;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object o) {
        // Any emitted item that is not a MediaItem2 throws ClassCastException here.
        final MediaItem2 MediaItem2 = (MediaItem2) o;
        AdsManager.AdsManagerCallback callback = owner;
        final Intent intent = new Intent(callback.outer.context, MovieDetailsActivity.class);
        intent.putExtra("movie", MediaItem2);
        callback.outer.context.startActivity(intent);
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }

    public MovieOpenObserver(AdsManager.AdsManagerCallback ensureDownloadForQueue) {
        this.owner = ensureDownloadForQueue;
    }
}
