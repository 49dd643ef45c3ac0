/*
 * Interstitial load callback for an item of the live TV list. When the ad loads, it is shown at
 * once on the host adapter's context, which must be the player activity for the cast to hold. It
 * is then given a full-screen callback built from this object, which carries the host and media
 * item. A failed load does nothing.
 */
package app.player.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class AdMobLoadCallback extends InterstitialAdLoadCallback {

    public final LiveTvAdapter host;
    public final MediaItem2 mediaItem;

    public AdMobLoadCallback(LiveTvAdapter host, MediaItem2 mediaItem) {
        this.host = host;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd ad = interstitialAd;
        LiveTvAdapter host = this.host;
        ad.show((EasyPlexMainPlayer) host.context);
        ad.setFullScreenContentCallback(new AdMobFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
