/*
 * Vungle version of the Unity fallback. When the ad for a placement loads, it is played with a
 * default AdConfig. When the ad ends, the episode at position in source is played, with the
 * player's subtitle-language setting choosing series or anime playback. The load and play error
 * handlers are empty, so playback does not resume in those cases.
 */
package com.zalmerix.ui.player.activities;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import ad.AdSlot;
import player.PlayerController;

public final class VungleAdFallbackListener implements LoadAdCallback {

    public final EasyPlexMainPlayer player;
    public final AdSlot source;
    public final int position;

    public VungleAdFallbackListener(EasyPlexMainPlayer player, AdSlot source, int position) {
        this.player = player;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onAdLoad(String placementReferenceId) {
        // The placement id is read from settings here, not taken from the placementReferenceId
        // passed to onAdLoad.
        Vungle.playAd(player.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new PlayAdCallback() {
            // Of the two onAdEnd overloads, only the one-argument form resumes playback; this
            // three-argument form does nothing.
            @Override public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {}

            @Override public void onAdStart(String placementReferenceId) {}
            @Override public void onError(String placementReferenceId, VungleException exception) {}
            @Override public void onAdEnd(String placementReferenceId) {
                // Same rule as the Unity listener: "1" plays the series episode, and any other
                // value plays the anime one.
                if (((PlayerController) player.getPlayerSettings()).getSubtitleLanguage().equals("1")) {
                    player.playSeriesEpisode(source,position);
                } else {
                    player.playAnimeEpisode(source,position);
                }
            }

            @Override public void onAdClick(String placementReferenceId) {}
            @Override public void onAdLeftApplication(String placementReferenceId) {}
            @Override public void creativeId(String creativeId) {}
            @Override public void onAdViewed(String placementReferenceId) {}
            @Override public void onAdRewarded(String placementReferenceId) {}
        });
    }

    @Override public void onError(String placementReferenceId, VungleException exception) {}
}
