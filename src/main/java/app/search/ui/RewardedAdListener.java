/*
 * Performs a deferred action on a media row after a rewarded video completes. The holder, item and
 * action string are fixed at construction. Every other ad callback has an empty body. On
 * completion, the action string picks start, download or trailer on the holder, and then the
 * renderer's rewarded ad is loaded again.
 */
package app.search.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import serie.MediaItem2;

public final class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * Compared by equals, so a null action matches no branch and starts nothing.
     */
    public final String action;
    public final MovieListRenderer.MovieListHolder adapterHolder;
    public final MediaItem2 item;

    public RewardedAdListener(MediaItem2 mediaItem, MovieListRenderer.MovieListHolder holder, String action) {
        this.adapterHolder = holder;
        this.action = action;
        this.item = mediaItem;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    /**
     * Empty: a failed display or load, a hide or a click triggers no action and no reload.
     */
    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
        String action = this.action;
        // isStream is true when action is "0". "0" starts the stream, "1" the download, and "2" the
        // trailer. Any other value starts nothing.
        boolean isStream = "0".equals(action);
        MediaItem2 mediaItem = this.item;
        MovieListRenderer.MovieListHolder movieListHolder = this.adapterHolder;
        if (isStream) {
            movieListHolder.startStream(mediaItem);
        } else if ("1".equals(action)) {
            movieListHolder.startDownload(mediaItem);
        } else if ("2".equals(action)) {
            movieListHolder.startTrailer(mediaItem);
        }
        // Runs after every completed video, even when the action matched no branch.
        movieListHolder.owner.rewardedAd.loadAd();
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    /**
     * Empty: the action runs on video completion, not on this reward callback.
     */
    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }
}
