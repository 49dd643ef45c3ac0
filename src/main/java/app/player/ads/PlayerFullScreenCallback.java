/*
 * Handles the full-screen lifecycle of an interstitial loaded by PlayerInterstitialLoadCallback,
 * reusing that callback's player, slot and action. On dismissal it clears the player's stored
 * interstitial and logs. It then resumes the series or anime episode path used by the other ad
 * listeners, chosen by whether the subtitle language is "1".
 */
package app.player.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.AppLogger;
import player.PlayerController;

public final class PlayerFullScreenCallback extends FullScreenContentCallback {

    public final PlayerInterstitialLoadCallback adLoader;
    public PlayerFullScreenCallback(PlayerInterstitialLoadCallback playerInterstitialLoadCallback) {
       this.adLoader = playerInterstitialLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        PlayerInterstitialLoadCallback adLoader = this.adLoader;
        adLoader.player.googleInterstitial = null;
        AppLogger.logger.log("The ad was dismissed.", new Object[0]);
        if (((PlayerController) adLoader.player.getPlayerController()).getSubtitleLanguage().equals("1")) {
            adLoader.player.playSeriesEpisode(adLoader.adUnit, adLoader.adAction);
        } else {
            adLoader.player.playAnimeEpisode(adLoader.adUnit, adLoader.adAction);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppLogger.logger.log("The ad was shown.", new Object[0]);
    }

}
