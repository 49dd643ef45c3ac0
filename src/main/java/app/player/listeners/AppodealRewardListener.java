/*
 * Appodeal rewarded-video callback for one episode row. When the video finishes, it either goes on
 * to source selection or starts a download for the episode. The flag captured at construction
 * picks the branch, and every other callback is empty.
 */
package app.player.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import model.Episode;

public final class AppodealRewardListener implements RewardedVideoCallbacks {

    public final SeasonsAdapter.EpisodeHolder host;
    public final boolean showAd;
    public final Episode media;
    public final int index;

    /**
     * The holder, episode and index are captured when the listener is created, so the finish
     * callback acts on the row that asked for the ad even if it fires later.
     */
    public AppodealRewardListener(SeasonsAdapter.EpisodeHolder host, boolean showAd, Episode media, int index) {
        this.host = host;
        this.showAd = showAd;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String str) {
        // True calls chooseSource with the stored index. False downloads the same episode through
        // the holder's adapter.
        if (showAd) {
            host.chooseSource(media, index);
        } else {
            SeasonsAdapter.startDownload(host.adapter, media);
        }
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
