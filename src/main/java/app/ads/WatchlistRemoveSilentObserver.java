/*
 * Observer for a watchlist removal request that only shows a "Removed From Watchlist" toast for
 * each emitted result; its subscribe, completion and error callbacks are empty.
 */
package app.ads;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;
import disposable.Disposable;

public final class WatchlistRemoveSilentObserver implements ResultObserver {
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
        // Unlike WatchlistRemoveObserver, this leaves the holder's inMyList flag as it was.
        Toast.makeText(this.holder.renderer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    public WatchlistRemoveSilentObserver(SourceListRenderer.SourceListHolder holder) {
        this.holder = holder;
    }
}
