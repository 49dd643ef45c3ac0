/*
 * Appodeal rewarded-video callback for the series details screen. A finished video makes the
 * activity fetch streams for the captured episode request and season. Only onRewardedVideoFinished
 * acts, and the reward amount and name are ignored, so any finished video leads to the fetch.
 */
package app.player.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class AppodealSerieRewardListener implements RewardedVideoCallbacks {
    public final SerieDetailsActivity activity;
    public final CastMediaRequest episode;
    public final MediaItem2 season;

    /**
     * Arguments arrive as request, item, then activity, which is not the order the fields are
     * declared in.
     */
    public AppodealSerieRewardListener(CastMediaRequest request, MediaItem2 item, SerieDetailsActivity serieDetailsActivity) {
        this.activity = serieDetailsActivity;
        this.episode = request;
        this.season = item;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String str) {
        int zeroCode = SerieDetailsActivity.ZERO_CODE;
        // This runs on every finish callback, so a second finish would fetch the streams again.
        activity.fetchStreams(episode, season);
    }

    @Override
    public void onRewardedVideoClicked() {
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoShown() {
    }
}
