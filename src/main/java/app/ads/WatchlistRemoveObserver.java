package app.ads;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;
import disposable.Disposable;

/**
 * Confirms a server-side removal: the row's flag is cleared, so its next tap adds, and a toast
 * says so. Errors and completion are ignored, so a failed request shows nothing.
 */
public final class WatchlistRemoveObserver implements ResultObserver {
    public final SourceListRenderer.SourceListHolder holder;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onNext(@NotNull Object response) {
        this.holder.inMyList = false;
        Toast.makeText(this.holder.renderer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    public WatchlistRemoveObserver(SourceListRenderer.SourceListHolder holder) {
        this.holder = holder;
    }
}
