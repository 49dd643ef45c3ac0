/*
 * AdMob full-screen callback owned by an InterstitialLoadCallback. When the ad is dismissed it
 * clears the player's stored interstitial and starts playback of the owner's callback item. A
 * shown ad is only logged.
 */
package app.player.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import logging.AppLogger;

public final class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    /**
     * Called when fullscreen content is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before playback starts, so the player no longer holds the finished interstitial.
        owner.player.googleInterstitial=null;
        AppLogger.instance.debug("The ad was dismissed.");
        owner.player.playFromDownload(owner.callback);

    }

    /**
     * Called when fullscreen content is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        AppLogger.instance.debug("The ad was shown.");
    }

    public AdmobFullScreenCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }
}
