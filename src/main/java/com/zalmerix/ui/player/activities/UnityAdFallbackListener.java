/*
 * A Unity Ads load callback. Once an ad has loaded, it shows the ad, and when the ad completes it
 * resumes playback of the episode at position in source. A branch on the player's
 * subtitle-language setting chooses between the series and the anime play method. Nothing is
 * played if the ad fails to load or to show, because those callbacks are empty.
 */
package com.zalmerix.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ad.AdSlot;
import player.PlayerController;
import app.player.ads.BasePlayerActivity;

public final class UnityAdFallbackListener implements IUnityAdsLoadListener {

      public final EasyPlexMainPlayer player;
      public final AdSlot source;
      public final int position;

    public UnityAdFallbackListener(EasyPlexMainPlayer player, AdSlot source, int position) {
        this.player = player;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // Ad loaded, show it and give it a callback.
        BasePlayerActivity playerActivity = player;
        // The placement id is read from settings at this moment, not taken from the placementId
        // this callback received.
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
                // "1" selects playSeriesEpisode, and any other value, such as "0", plays the anime
                // episode. The completion state is not read, so a skipped ad also resumes
                // playback.
                if (((PlayerController) player.getPlayerSettings()).getSubtitleLanguage().equals("1")) {
                  player.playSeriesEpisode(source, position);
                } else {
                  player.playAnimeEpisode(source, position);
                }
              }
            });
      }

      @Override
      public void onUnityAdsFailedToLoad(
          String placementId, UnityAds.UnityAdsLoadError error, String message) {}
    }
