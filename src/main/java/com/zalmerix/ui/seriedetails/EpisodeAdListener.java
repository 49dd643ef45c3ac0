/*
 * Shows a Unity ad once one has loaded, then plays the given episode. The show call uses the
 * placement id from the activity's settings, not the id passed to the load callback. Of the show
 * callbacks, only completion does anything.
 */
package com.zalmerix.ui.seriedetails;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Episode2;

public final class EpisodeAdListener implements IUnityAdsLoadListener {
    public final EpisodeDetailsActivity activity;
    public final Episode2 episode;

    public EpisodeAdListener(EpisodeDetailsActivity activity, Episode2 episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show(this.activity, activity.settingsManager.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Runs for every completion state, because the state is never checked, so a
                // skipped ad and a fully watched one both lead to playback.
                activity.playEpisode(episode);
            }

            @Override
            public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public final void onUnityAdsShowStart(String placementId) {
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
