/*
 * Handles the result of the server call toggleFavorite makes when adding a series. It shows a
 * fixed toast and logs one info line on the root logger. No view in the activity is changed, and
 * errors and completion are ignored.
 */
package com.zalmerix.ui.seriedetails;

import disposable.Disposable;
import download.ResultStatus;
import logging.AppLogger;
import observers.ResultObserver;
import org.jetbrains.annotations.NotNull;
import app.ui.AppUtils;

/**
 * Result observer for removing a title from the user's watchlist.
 */
public final class WatchlistRemoveObserver implements ResultObserver {

    public final SerieDetailsActivity activity;

    public WatchlistRemoveObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onSubscribe(@NotNull Disposable d) { }

    @Override
    public void onNext(@NotNull Object t) {
        ResultStatus wsObj = (ResultStatus) t;
        SerieDetailsActivity a = activity;

        AppUtils.showToast(a.getApplicationContext(), "Removed From Watchlist");
        // The log message takes no parameters, so an empty argument array is passed.
        Object[] os = new Object[0];
        AppLogger.ROOT.info("Added To Watchlist", os);
    }

    @Override public void onError(@NotNull Throwable error) { }
    @Override public void onComplete() { }
}
