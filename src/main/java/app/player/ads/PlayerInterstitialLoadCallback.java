/*
 * Receives the result of a Google Mobile Ads interstitial load for EasyPlexMainPlayer. It keeps
 * the slot and action that PlayerFullScreenCallback later passes to the play call.
 */
package app.player.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import ad.AdSlot;

public final class PlayerInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final EasyPlexMainPlayer player;
    public final AdSlot adUnit;
    public final int adAction;

    public PlayerInterstitialLoadCallback(EasyPlexMainPlayer easyPlexMainPlayer, AdSlot adSlot, int i) {
        this.player = easyPlexMainPlayer;
        this.adUnit = adSlot;
        this.adAction = i;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // The loaded ad is stored on the player and shown at once. It then gets the dismissal
        // callback, which clears it and resumes playback.
        easyPlexMainPlayer.googleInterstitial = interstitialAd;
        interstitialAd.show(easyPlexMainPlayer);
        interstitialAd.setFullScreenContentCallback(new PlayerFullScreenCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load only clears the stored ad; nothing here resumes playback.
        this.player.googleInterstitial = null;
    }
}
