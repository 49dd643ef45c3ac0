/*
 * AdMob interstitial load callback for the player. On success it stores the ad on the player,
 * shows it at once and attaches a full-screen callback built from this object; on failure it
 * clears the player's interstitial reference.
 */
package app.player.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Media item kept for the full-screen callback, which is given this object.
     */
    public final MediaItem2 callback;
    public final EasyPlexMainPlayer player;

    public InterstitialLoadCallback(EasyPlexMainPlayer player, MediaItem2 callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing the field means the player holds no stale ad after a failed load.
        this.player.googleInterstitial = null;
    }

    @Override public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd mInterstitialAd = ad;
        EasyPlexMainPlayer player = this.player;
        player.googleInterstitial = mInterstitialAd;
        mInterstitialAd.show(player);
        // The full-screen callback is attached after show has already been called.
        mInterstitialAd.setFullScreenContentCallback(new AdmobFullScreenCallback(this));
    }
}
