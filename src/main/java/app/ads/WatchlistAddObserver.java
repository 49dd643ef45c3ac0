package app.ads;

import android.widget.Toast;

import com.zalmerix.R;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import observers.ResultObserver;

/**
 * Confirms a server-side add to My List: the featured row's flag, icon and label switch to the
 * "in my list" state and a toast confirms it. Errors leave the button as it was.
 */
public final class WatchlistAddObserver implements ResultObserver {
    public final SourceListRenderer.SourceListHolder holder;

    public WatchlistAddObserver(SourceListRenderer.SourceListHolder holder) {
        this.holder = holder;
    }

    public WatchlistAddObserver(WatchlistToggleObserver toggleObserver) {
        this(toggleObserver.holder);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(@NotNull Object response) {
        holder.inMyList = true;
        holder.binding.icon.setImageResource(R.drawable.ic_in_favorite);
        holder.binding.label.setText(holder.outer.context.getText(R.string.added_mylist));
        Toast.makeText(holder.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
