/*
 * Appodeal rewarded-video callbacks that start the download of the stored episode when a video
 * finishes. Every other event has an empty body, so a closed, failed or expired video starts no
 * download.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;

import model.Episode2;

public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    public final DownloadActions.DownloadActionHandler handler;
    public final Episode2 episode;

    public AppodealRewardCallback(DownloadActions.DownloadActionHandler downloadActionHandler, Episode2 episode) {
        this.handler = downloadActionHandler;
        this.episode = episode;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean z) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    /**
     * The reward amount and name are not checked; any finished video starts the download.
     */
    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        this.handler.startDownload(this.episode);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean z) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
