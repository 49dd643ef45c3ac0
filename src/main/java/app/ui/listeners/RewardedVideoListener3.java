/*
 * Appodeal rewarded-video callbacks that act only when a video finishes; every other callback is
 * left empty. On finish, withReward set to true passes the episode and position to the holder's
 * handleReward. When it is false, the static EpisodeAdapterOwner.handleEpisodeReward receives the
 * holder's outer owner and the episode, and position goes unused.
 */
package app.ui.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import model.Episode;

public final class RewardedVideoListener3 implements RewardedVideoCallbacks {

    public final EpisodeAdapterOwner.EpisodeHolder owner;
    public final boolean withReward;
    public final Episode source;
    public final int position;

    public RewardedVideoListener3(EpisodeAdapterOwner.EpisodeHolder episodeholder, boolean flag, Episode episode, int i) {
        owner = episodeholder;
        withReward = flag;
        source = episode;
        position = i;
    }

    @Override
    public final void onRewardedVideoClicked() {

    }

    @Override
    public final void onRewardedVideoClosed(boolean flag) {

    }

    @Override
    public final void onRewardedVideoExpired() {

    }

    @Override
    public final void onRewardedVideoFailedToLoad() {

    }

    @Override
    public final void onRewardedVideoFinished(double d, String s) {
        // Runs only on onRewardedVideoFinished, so a closed, failed or expired video leaves the
        // episode untouched.
        if (withReward) {
            owner.handleReward(source, position);
        } else {
            EpisodeAdapterOwner.handleEpisodeReward(owner.outer, source);
        }
    }

    @Override
    public final void onRewardedVideoLoaded(boolean flag) {

    }

    @Override
    public final void onRewardedVideoShowFailed() {

    }

    @Override
    public final void onRewardedVideoShown() {

    }
}
