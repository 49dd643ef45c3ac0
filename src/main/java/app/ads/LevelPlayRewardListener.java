/*
 * LevelPlay rewarded listener that plays the stored episode once the reward is granted. A type of
 * "serie" uses the handler's playSerie with the position, and any other type uses playMedia. All
 * other ad events have empty bodies.
 */
package app.ads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import model.Episode2;

public final class LevelPlayRewardListener implements LevelPlayRewardedVideoListener {
    public final PlaybackActions.PlaybackActionHandler handler;
    public final String type;
    public final Episode2 episode;
    public final int position;

    /**
     * The position comes first among the arguments, while the handler and type come last.
     */
    public LevelPlayRewardListener(int position, Episode2 episode, PlaybackActions.PlaybackActionHandler playbackActionHandler, String type) {
        this.handler = playbackActionHandler;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The match is exact and case-sensitive, and a null type throws here. Example: "serie"
        // calls playSerie(episode, position), while "anime" calls playMedia(episode), which
        // ignores the position.
        boolean equals = this.type.equals("serie");
        Episode2 episode = this.episode;
        PlaybackActions.PlaybackActionHandler playbackActionHandler = this.handler;
        if (equals) {
            playbackActionHandler.playSerie(episode, this.position);
        } else {
            playbackActionHandler.playMedia(episode);
        }
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }
}
