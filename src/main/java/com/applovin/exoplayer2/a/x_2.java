/*
 * Consumer and action in one class. accept logs an error for kind 10. run, for kind 12, deletes
 * the captured title through the observer's repository DAO. Other kinds do nothing in either
 * method.
 */
package com.applovin.exoplayer2.a;

import functions.Action;
import app.ads.WatchlistToggleObserver;
import logging.AppLogger;
import functions.Consumer;
import serie.MediaItem2;

/**
 * Consumer and action holder; kind picks the task, target and extra are what the lambda
 * captured.
 */
public final class x_2 implements Consumer, Action {
    public final int kind;
    public final Object target;
    public final Object extra;

    public x_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // value must be a Throwable; extra is printed as the first argument of the message.
            case 10:
                // The finished download's info could not be read: only logged.
                AppLogger.tree.error("Getting info %s error: %s", new Object[]{extra, ((Throwable) value).getMessage()});
                return;
            default:
                return;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                // The title leaves the local watchlist (i0_2 kind 4 adds it).
                WatchlistToggleObserver observer = (WatchlistToggleObserver) target;
                // Reaches the DAO through the observer's holder and renderer; extra must be a
                // MediaItem2.
                observer.holder.renderer.appRepository.dao.delete((MediaItem2) extra);
                return;
            }
            default:
                return;
        }
    }
}
