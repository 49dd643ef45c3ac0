/*
 * Handles loading of a Google Mobile Ads interstitial before a MovieListAdapter item plays. The
 * loaded ad is shown on the adapter's EasyPlexMainPlayer context and given an
 * AdFullScreenCallback2, which reads host and item back from this object to play the movie when
 * the ad is dismissed.
 */
package app.player.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class PlayerInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MovieListAdapter host;

    public final MediaItem2 item;

    public PlayerInterstitialLoadCallback(MovieListAdapter host, MediaItem2 item) {
        this.host = host;
        this.item = item;
    }


    @Override
    public final  void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd ad = interstitialAd;
        MovieListAdapter host = this.host;
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) host.context;
        ad.show(activity);
        // The full-screen callback is attached to the same ad instance right after show.
        ad.setFullScreenContentCallback(new AdFullScreenCallback2(this));

    }
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }

}
