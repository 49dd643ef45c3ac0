/*
 * A static arithmetic helper for progress rows.
 */
package android.support.v4.media;

import download.DownloadState;

/**
 * Outlined progress helper of the download and resume rows.
 */
public final class d_2 {

    /**
     * What is left of the row: total less the part already downloaded (or watched). The rows show
     * it with AppUtils.formatSize.
     */
    public static long c(DownloadState state, long total) {
        Long done = state.getDownloadedBytes();
        // A null downloaded count counts as zero: a total of 1000 with nothing recorded gives
        // 1000, and with 400 recorded gives 600.
        return total - (done == null ? 0L : done);
    }
}
