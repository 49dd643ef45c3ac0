/*
 * Receives Appodeal rewarded-video events for an episode row and plays the episode only when the
 * video is watched to the end. Each other callback is empty, so a video that fails, expires or is
 * closed before finishing never starts playback.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;

import model.Episode2;

public final class RewardedVideoFinishListener implements RewardedVideoCallbacks {
    public final LatestEpisodesAdapter.EpisodeViewHolder owner;
    public final Episode2 item;
    public final int position;

    public RewardedVideoFinishListener(LatestEpisodesAdapter.EpisodeViewHolder owner, Episode2 item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedVideoLoaded(boolean z) {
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

    @Override
    public void onRewardedVideoClicked() {
    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        // The reward amount and name are ignored; finishing the video alone triggers playEpisode
        // with the stored item and position.
        owner.playEpisode(item, position);
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }
}
