/*
 * Toggles a movie's watchlist membership once the media item arrives through onNext. With online
 * favorites enabled and a subscription id present, it calls the remote add or remove API and hands
 * the result to a dedicated observer. Otherwise it checks the local database and runs the add or
 * remove as an ActionTask on the database scheduler. In both branches the button icon is switched
 * right away, and errors reaching this observer show a generic error dialog.
 */
package app.ads;

import android.widget.Toast;

import com.zalmerix.R;

import org.jetbrains.annotations.NotNull;

import serie.MediaItem2;
import app.databinding.MyListButtonBinding;
import logging.AppLogger;
import mainthread.MainScheduler;
import app.movie.model.MovieItem;
import observers.ResultObserver;
import schedulers.IoScheduler;
import tasks.ActionTask;
import app.ui.DialogHelper;
import disposable.Disposable;

public final class WatchlistToggleObserver implements ResultObserver {
    public final SourceListRenderer.SourceListHolder holder;
    public final MovieItem movie;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        DialogHelper.showError(this.holder.renderer.context);
    }

    @Override
    public final void onNext(Object obj) {
        MediaItem2 media = (MediaItem2) obj;
        SourceListRenderer.SourceListHolder holder = this.holder;
        // Only value 1 selects the server path, and only when the loaded subscription has a
        // non-null id; anything else falls back to local storage.
        int onlineMode = holder.renderer.appSettings.getSettings().getOnlineFavorites();
        MyListButtonBinding myListButtonBinding = holder.binding;
        SourceListRenderer renderer = holder.renderer;
        MovieItem movie = this.movie;
        // In online mode the direction comes from the row's inMyList, not from a lookup, and the
        // icon changes before the server replies.
        if (onlineMode == 1 && renderer.authManager.loadSubscription().getId() != null) {
            if (holder.inMyList) {
                // The request runs on the network scheduler and reports on MainScheduler.get();
                // WatchlistRemoveObserver then clears inMyList so the next toggle adds.
                renderer.repository.api.removeFavorite(String.valueOf(movie.getFeaturedId())).subscribeOn(IoScheduler.network).observeOn(MainScheduler.get()).subscribe(new WatchlistRemoveObserver(this.holder));
                myListButtonBinding.icon.setImageResource(R.drawable.add_from_queue);
                return;
            } else {
                Object[] formatArgs = new Object[0];
                AppLogger.instance.log("Added To Watchlist", formatArgs);
                renderer.repository.api.addFavorite(String.valueOf(movie.getFeaturedId())).subscribeOn(IoScheduler.network).observeOn(MainScheduler.get()).subscribe(new WatchlistAddObserver(this));
                myListButtonBinding.icon.setImageResource(R.drawable.ic_in_favorite);
                return;
            }
        }
        // featuredId is turned into text and parsed to int, so a non-numeric value throws
        // NumberFormatException; the lookup runs synchronously on the calling thread.
        if (renderer.repository.dao.hasFavorite(Integer.parseInt(String.valueOf(movie.getFeaturedId())))) {
            Object[] formatArgs2 = new Object[0];
            AppLogger.instance.log("Removed From Watchlist", formatArgs2);
            com.applovin.exoplayer2.a.x_2 runnable = new com.applovin.exoplayer2.a.x_2(12, this, media);
            // Adding the started task to renderer.disposables ties its lifetime to that container;
            // the icon and toast below run without waiting for the task.
            renderer.disposables.add(new ActionTask(runnable).runOn(IoScheduler.database).start());
            myListButtonBinding.icon.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(renderer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
            return;
        }
        Object[] formatArgs3 = new Object[0];
        AppLogger.instance.log("Added To Watchlist", formatArgs3);
        com.applovin.exoplayer2.a.i0_2 runnable2 = new com.applovin.exoplayer2.a.i0_2(4, this, media);
        renderer.disposables.add(new ActionTask(runnable2).runOn(IoScheduler.database).start());
        myListButtonBinding.icon.setImageResource(R.drawable.ic_in_favorite);
        Toast.makeText(renderer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    public WatchlistToggleObserver(SourceListRenderer.SourceListHolder holder, MovieItem movie) {
        this.holder = holder;
        this.movie = movie;
    }
}
