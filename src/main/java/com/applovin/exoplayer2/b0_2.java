/*
 * Mapping function and filter in one class. apply wraps or casts by kind and passes anything else
 * through unchanged. test ignores kind and keeps every non-null value.
 */
package com.applovin.exoplayer2;

import app.download3.DownloadItem;
import functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import model.DownloadInfo;
import model.DownloadInfoWithPieces;

/**
 * Function holder; kind picks the mapping.
 */
public final class b0_2 implements Function, Predicate {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            // Each call builds a new DownloadItem around the stored record and its pieces.
            case 18:
                // A stored download with its pieces becomes a row of the download list.
                return new DownloadItem((DownloadInfoWithPieces) value);
            // Only a cast: the same object comes back, and a value of another type throws
            // ClassCastException.
            case 19:
                // A selected row of the download list is handed on as the download it shows.
                return (DownloadInfo) value;
            default:
                // Other kinds return the input as is.
                return value;
        }
    }

    @Override
    public final boolean test(Object value) {
        // Kind 16: a finished download whose info is gone is dropped before its callback.
        return value != null;
    }
}
