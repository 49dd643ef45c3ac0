/*
 * Shows a Unity Ads ad for one episode row as soon as it has loaded, and acts when the ad's
 * showing ends. This object is both the load listener and the show listener: the load callback
 * passes it to UnityAds.show, so the completion lands back here. Failures, starts and clicks are
 * ignored, so the row stays as it was.
 */
package app.ui.listeners;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Episode;

/**
 * Unity rewarded ad of an episode row: shown as soon as it loads; once watched to its end the
 * episode plays (rewarded) or its download qualities open. A failed load or show changes nothing.
 */
public final class UnityRewardListener implements IUnityAdsLoadListener, IUnityAdsShowListener {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    /**
     * Picks the completion path: true plays the episode at index, false opens its download
     * qualities.
     */
    public final boolean rewarded;
    public final Episode episode;
    public final int index;

    public UnityRewardListener(EpisodeAdapterOwner.EpisodeHolder holder, boolean rewarded, Episode episode, int index) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The holder's outer context is cast to Activity because show takes an Activity; any other
        // context throws ClassCastException here.
        UnityAds.show((Activity) holder.outer.context, placementId, this);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The completion state is not read, so every completion ends in playback or download.
        if (rewarded) {
            holder.playEpisode(episode, index);
        } else {
            EpisodeAdapterOwner.downloadEpisode(holder.outer, episode);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
}
