/*
 * Handles loading of a Google Mobile Ads interstitial for PlayerLinksAdapter. Once an ad arrives
 * it is shown on the adapter's EasyPlexMainPlayer context and given a full-screen callback built
 * from this object, which carries the adapter and the item to play.
 */
package app.player.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final PlayerLinksAdapter playerHost;

    public final MediaItem2 item;

    public InterstitialLoadCallback(PlayerLinksAdapter playerHost, MediaItem2 item) {
        this.playerHost = playerHost;
        this.item = item;
    }


    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd ad = interstitialAd;
        PlayerLinksAdapter host = playerHost;
        // The cast throws ClassCastException unless the adapter's context is an
        // EasyPlexMainPlayer.
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) host.context;
        ad.show(activity);
        // The callback receives this object so that it can read playerHost and item when the ad's
        // full-screen events fire.
        ad.setFullScreenContentCallback(new AdFullScreenCallback(this));

    }
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }
}
