/*
 * Ties a search result's deferred action to Appodeal's finished event: only
 * onRewardedVideoFinished calls the holder, with the stored item. The reward's amount and name
 * play no part.
 */
package app.search.ui;

import com.appodeal.ads.RewardedVideoCallbacks;

import serie.MediaItem2;

/**
 * Appodeal rewarded video of a search result: when it finishes, the deferred action runs; "0"
 * starts the stream, "1" the download and "2" the trailer. Other events run nothing.
 */
public final class AppodealRewardListener implements RewardedVideoCallbacks {
    public final MediaItem2 item;
    public final MovieListRenderer.MovieListHolder holder;
    public final String action;

    public AppodealRewardListener(MediaItem2 item, MovieListRenderer.MovieListHolder holder, String action) {
        this.item = item;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // Comparing from the literal means a null action runs nothing. "1" leads to startDownload,
        // which opens the details screen rather than downloading.
        if ("0".equals(action)) {
            holder.startStream(item);
        } else if ("1".equals(action)) {
            holder.startDownload(item);
        } else if ("2".equals(action)) {
            holder.startTrailer(item);
        }
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    /**
     * A close without finishing does not run the action, so skipping the video leaves the title
     * locked.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
