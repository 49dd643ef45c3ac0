/*
 * Observer that opens the series details screen once for every emitted item, passing the item as
 * the "movie" extra; subscription, completion and errors are ignored.
 */
package app.ads;

import android.content.Intent;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import observers.ResultObserver;
import serie.MediaItem2;

/**
 * Opens the series details screen for each emitted item.
 */
public final class SerieDetailsLauncher implements ResultObserver {
    public final SourceListRenderer.SourceListHolder owner;

    @Override
    public final void onNext(@NotNull Object it) {
        SourceListRenderer.SourceListHolder host = owner;
        Intent intent = new Intent(host.renderer.context, SerieDetailsActivity.class);
        // Each item must be a MediaItem2; any other type throws ClassCastException here.
        intent.putExtra("movie", (MediaItem2) it);
        host.renderer.context.startActivity(intent);
    }

    @Override public final void onSubscribe(@NotNull Disposable d) { }
    @Override public final void onComplete() { }
    /**
     * Errors are dropped, so a failed stream opens nothing.
     */
    @Override public final void onError(@NotNull Throwable e) { }

    public SerieDetailsLauncher(SourceListRenderer.SourceListHolder holder) {
        this.owner = holder;
    }
}
