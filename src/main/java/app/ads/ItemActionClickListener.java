/*
 * Adds a movie to the watchlist or removes it, depending on actionType. 0 adds it through the ad
 * repository, and any other value removes it through the media repository, which also needs the
 * API key from the settings. Both requests use the featured id as a string and subscribe on the IO
 * scheduler. Each is wrapped by RxHelper.observe, and its result goes to an observer built around
 * the holder.
 */
package app.ads;

import android.view.View;

import app.movie.model.MovieItem;
import schedulers.IoScheduler;
import rxutil.RxHelper;

public final class ItemActionClickListener implements View.OnClickListener {
    public final SourceListRenderer.SourceListHolder holder;
    public final MovieItem item;
    public final int actionType;

    public ItemActionClickListener(SourceListRenderer.SourceListHolder holder, MovieItem item, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                RxHelper.observe(holder.outer.adRepository.addWatchlist(String.valueOf(item.getFeaturedId())).subscribeOn(IoScheduler.IO)).subscribe(new WatchlistAddObserver(holder));
                break;
            default:
                SourceListRenderer controller = holder.outer;
                // The remove observer also receives the item, while the add observer gets only the
                // holder.
                RxHelper.observe(controller.mediaRepository.removeWatchlist(String.valueOf(item.getFeaturedId()), controller.sessionManager.getSettings().apiKey).subscribeOn(IoScheduler.IO)).subscribe(new WatchlistToggleObserver(holder, item));
                break;
        }
    }
}
