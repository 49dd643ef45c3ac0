/*
 * Takes a media item emitted by a subscription and opens the anime details screen for it, using
 * the context held by host.outer. Only onNext acts; subscription, completion and error callbacks
 * are empty.
 */
package app.playback;

import android.content.Intent;

import com.zalmerix.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import serie.MediaItem2;
import app.playback.AdsManager.AdsManagerCallback;
import observers.ResultObserver;

public final class AnimeDetailsObserver implements ResultObserver {
    public final AdsManagerCallback host;

    public AnimeDetailsObserver(final AdsManagerCallback host) {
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
        final Intent intent = new Intent(this.host.outer.context,
                AnimeDetailsActivity.class);
        intent.putExtra("movie", mediaItem);
        // Each emitted item starts its own activity, so several values open several screens.
        this.host.outer.context.startActivity(intent);
    }
}
