/*
 * Handles the result of the server call toggleFavorite makes when removing a series from the
 * user's list. It shows the remove_watch_list message and sets favoriteImage back to
 * add_from_queue, and errors are ignored.
 */
package com.zalmerix.ui.seriedetails;

import com.zalmerix.R;
import disposable.Disposable;
import download.ResultStatus;
import observers.ResultObserver;
import org.jetbrains.annotations.NotNull;
import app.ui.AppUtils;

/**
 * Result observer that shows the removed-from-watchlist message and resets the
 * watchlist icon.
 */
public final class WatchlistAddObserver implements ResultObserver {

    public final SerieDetailsActivity activity;

    public WatchlistAddObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onSubscribe(@NotNull Disposable d) { }

    @Override
    public void onNext(@NotNull Object t) {
        // Any result that is not a ResultStatus fails this cast with ClassCastException.
        ResultStatus wsObj = (ResultStatus) t;
        SerieDetailsActivity a = activity;

        AppUtils.showToast(a.getApplicationContext(), a.getString(R.string.remove_watch_list));
        a.binding.favoriteImage.setImageResource(R.drawable.add_from_queue);
    }

    @Override public void onError(@NotNull Throwable error) { }
    @Override public void onComplete() { }
}
