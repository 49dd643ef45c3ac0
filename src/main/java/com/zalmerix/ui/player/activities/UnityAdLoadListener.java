/*
 * A Unity Ads load callback for the download path. When an ad loads it is shown, and when the
 * showing ends the player plays the stored pendingItem through playFromDownload. The load and show
 * failure callbacks are empty, so in those cases the item is not played.
 */
package com.zalmerix.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.player.ads.BasePlayerActivity;
import serie.MediaItem2;

// UnityAds provides listener-based callbacks instead of a return value.
// If an ad completes successfully, we continue with the pending video item.

public final class UnityAdLoadListener implements IUnityAdsLoadListener {

      public final EasyPlexMainPlayer player;
      /**
       * Captured when the listener is made, then handed to playFromDownload unchanged once the ad
       * is over.
       */
      public final MediaItem2 pendingItem;

      public UnityAdLoadListener(EasyPlexMainPlayer player, MediaItem2 pendingItem) {
        this.player = player;
        this.pendingItem = pendingItem;
      }

      @Override
      public final void onUnityAdsAdLoaded(String placementId) {
        // Ad loaded, show it and give it a callback.
        BasePlayerActivity playerActivity = player;
        UnityAds.show(
            playerActivity,
            player.settingsManager.getSettings().getUnityPlacementId(),
            new IUnityAdsShowListener() {
              @Override
              public void onUnityAdsShowFailure(
                  String placementId, UnityAds.UnityAdsShowError error, String message) {}

              @Override
              public void onUnityAdsShowStart(String placementId) {}

              @Override
              public void onUnityAdsShowClick(String placementId) {}

              @Override
              public void onUnityAdsShowComplete(
                  String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Runs for any completion state, whether skipped or completed, because state is
                // never read.
                player.playFromDownload(pendingItem);
              }
            });
      }

      @Override
      public void onUnityAdsFailedToLoad(
          String placementId, UnityAds.UnityAdsLoadError error, String message) {
          }
    }
