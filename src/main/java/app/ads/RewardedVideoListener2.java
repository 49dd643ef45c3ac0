/*
 * Starts playback through the PlaybackActionHandler once a rewarded video finishes. Type "serie"
 * calls playSerie with the episode and index, and any other type calls playMedia with the episode
 * alone. Every other callback, including load failure, show failure and close, is empty, so
 * playback starts only from onRewardedVideoFinished.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;

import model.Episode2;

public final class RewardedVideoListener2 implements RewardedVideoCallbacks {
    public final PlaybackActions.PlaybackActionHandler handler;
    public final String type;
    public final Episode2 reward;
    public final int index;

    /**
     * Argument order differs from field order: index comes first and type last.
     */
    public RewardedVideoListener2(int index, Episode2 reward, PlaybackActions.PlaybackActionHandler dialogContext, String type) {
        this.handler = dialogContext;
        this.type = type;
        this.reward = reward;
        this.index = index;
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public final void onRewardedVideoClicked() {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public final void onRewardedVideoClosed(boolean z) {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public final void onRewardedVideoExpired() {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public final void onRewardedVideoFinished(double d2, String str) {
        // The match is exact and case-sensitive, and a null type throws NullPointerException here.
        if (this.type.equals("serie")) {
            this.handler.playSerie(this.reward, this.index);
        } else {
            this.handler.playMedia(this.reward);
        }
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public final void onRewardedVideoLoaded(boolean z) {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public final void onRewardedVideoShowFailed() {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public final void onRewardedVideoShown() {
    }
}
