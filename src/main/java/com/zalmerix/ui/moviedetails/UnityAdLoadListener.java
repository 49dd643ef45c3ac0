package com.zalmerix.ui.moviedetails;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Media;

/**
 * Load callback that shows the Unity ad once it is loaded, then resumes playback of the item; a
 * failed load resumes nothing.
 */
public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final Media item;
    public final MovieDetailsActivity activity;
    public final boolean playNext;

    public UnityAdLoadListener(MovieDetailsActivity activity, boolean playNext, Media item) {
        this.activity = activity;
        this.playNext = playNext;
        this.item = item;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // Shows the placement from settings rather than the loaded placementId.
        UnityAds.show(activity, activity.settingsManager.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            }

            @Override
            public void onUnityAdsShowStart(String s) {

            }

            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // Runs for every completion state, skipped or finished alike; a show failure never
                // reaches this, so playback does not resume then.
                if (playNext)
                    activity.playNextAfterAd(item);
                else
                    activity.continueAfterAd(item);
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
