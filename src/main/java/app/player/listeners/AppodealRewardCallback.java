/*
 * Links rewarded-video events to episode playback. The callback keeps the activity and episode
 * from its constructor, and only the finished event acts, by asking the activity to play that
 * episode; every other event is ignored.
 */
package app.player.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import model.Episode2;

public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    public final EpisodeDetailsActivity activity;
    public final Episode2 data;

    public AppodealRewardCallback(final EpisodeDetailsActivity episodeDetailsActivity, final Episode2 episode) {
        this.activity = episodeDetailsActivity;
        this.data = episode;
    }

    @Override
    public final void onRewardedVideoClosed(final boolean rewarded) {
    }

    @Override
    public final void onRewardedVideoClicked() {

    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    /**
     * Playback is tied to the finished event alone, so a video that fails to load, fails to show
     * or expires never starts the episode.
     */
    @Override
    public final void onRewardedVideoFinished(final double amount, final String str) {
        int flag =  EpisodeDetailsActivity.rewardFlag;
        activity.playEpisode(data);
    }

    @Override
    public final void onRewardedVideoLoaded(final boolean precache) {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }
    @Override
    public final void onRewardedVideoShowFailed() {
    }
}
