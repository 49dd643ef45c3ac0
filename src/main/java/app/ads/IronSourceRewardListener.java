package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import model.Episode2;
import serie.MediaItem2;

/**
 * Rewarded-video listener that starts the episode download once IronSource reports the reward,
 * or, made for a featured title, plays it once LevelPlay grants the reward. Every other event is
 * ignored.
 */
public final class IronSourceRewardListener implements RewardedVideoListener, LevelPlayRewardedVideoListener {
    public final DownloadActions.DownloadActionHandler handler;
    public final Episode2 episode;
    /** The featured title and its type, when the listener plays a featured title instead. */
    public final MediaItem2 media;
    public final SourceListRenderer.SourceListHolder host;
    public final String type;

    public IronSourceRewardListener(DownloadActions.DownloadActionHandler downloadActionHandler, Episode2 episode) {
        this.handler = downloadActionHandler;
        this.episode = episode;
        this.media = null;
        this.host = null;
        this.type = null;
    }

    /**
     * The LevelPlay reward of a featured title: the reward plays the title by its type.
     */
    public IronSourceRewardListener(MediaItem2 media, SourceListRenderer.SourceListHolder host, String type) {
        this.handler = null;
        this.episode = null;
        this.media = media;
        this.host = host;
        this.type = type;
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        this.host.play(this.media, this.type);
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        // Only the reward event triggers the download. A closed, failed or skipped ad leaves it
        // unstarted.
        this.handler.startDownload(this.episode);
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean z) {
    }
}
