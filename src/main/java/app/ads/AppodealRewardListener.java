/*
 * Waits for an Appodeal rewarded video to finish and then asks the holder to play the stored title
 * with the stored type; every other event of the video is ignored. The three fields are set once
 * in the constructor and read only when the finished event arrives.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;

import serie.MediaItem2;

/**
 * Appodeal rewarded video of a featured title: when it finishes, the title plays by its type.
 * Other events change nothing.
 */
public final class AppodealRewardListener implements RewardedVideoCallbacks {
    public final MediaItem2 media;
    public final SourceListRenderer.SourceListHolder host;
    public final String type;

    public AppodealRewardListener(MediaItem2 media, SourceListRenderer.SourceListHolder host, String type) {
        this.media = media;
        this.host = host;
        this.type = type;
    }

    /**
     * Fires play whatever amount and name carry, so the reward's value plays no part.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        host.play(media, type);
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
     * A close, even with finished true, plays nothing here; only onRewardedVideoFinished calls
     * play.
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
