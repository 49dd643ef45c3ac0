package android.support.v4.media;

import download.DownloadState;

/**
 * Outlined progress step of the resume rows.
 */
public final class d_2 {

    /**
     * What is left of total once the row's position is taken off: 30 of 120 leaves 90. A row
     * with no position leaves all of total.
     */
    public static long c(DownloadState state, long total) {
        Long position = state.getResumePosition();
        return position == null ? total : total - position;
    }
}
