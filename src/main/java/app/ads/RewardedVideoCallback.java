package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import model.Episode2;

/**
 * IronSource rewarded-video listener for one episode row. Only the reward event acts; every other
 * event is a no-op.
 */
public final class RewardedVideoCallback implements RewardedVideoListener {

    public final Episode2 item;

    public final int position;

    public final LatestEpisodesAdapter.EpisodeViewHolder holder;


    public RewardedVideoCallback(LatestEpisodesAdapter.EpisodeViewHolder holder, Episode2 item, int position) {

        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Called when the ad is first shown
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Called when the ad closes.
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {
        // Called when there is a change in the availability status of the AdUnit
    }

    @Override
    public void onRewardedVideoAdStarted() {
        // Called when the user starts the video
    }

    @Override
    public void onRewardedVideoAdEnded() {
        // Called when the user completed the video
    }

    /**
     * Playback starts only on reward, not on close or end. A new rewarded video is then requested
     * so the next tap can show one.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // Called as soon as the user completed the video

        holder.playEpisode(item, position);
        // load a new ad
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        // Called when the video failed to open
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        // Called when the video was clicked
    }
}
