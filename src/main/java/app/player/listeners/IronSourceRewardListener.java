/*
 * IronSource LevelPlay rewarded-video listener for one episode row. When the user is rewarded, it
 * either goes on to source selection for the episode or starts its download, then asks the SDK to
 * load the next rewarded video. All other callbacks are empty.
 */
package app.player.listeners;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import model.Episode;

public final class IronSourceRewardListener implements LevelPlayRewardedVideoListener {

    public final SeasonsAdapter.EpisodeHolder host;
    public final boolean showAd;
    public final Episode media;
    public final int index;

    /**
     * Captures the row, the branch flag, the episode and the source index at the time the ad is
     * requested.
     */
    public IronSourceRewardListener(SeasonsAdapter.EpisodeHolder host, boolean showAd, Episode media, int index) {
        this.host = host;
        this.showAd = showAd;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // True calls chooseSource with the episode and the stored index. False downloads the
        // episode via the holder's adapter.
        if (showAd) {
            host.chooseSource(media, index);
        } else {
            SeasonsAdapter.startDownload(host.adapter, media);
        }
        // The reload runs after the branch and only on reward. A close or a show failure does not
        // trigger it here.
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
