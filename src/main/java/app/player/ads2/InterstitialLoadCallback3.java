/*
 * Handles an AdMob interstitial load for a movie row. The loaded ad is shown on the adapter's
 * context, which must be an EasyPlexMainPlayer or the cast throws. It is then given an
 * AdmobDismissCallback that wraps this object, together with its holder and item. Load failures
 * are ignored.
 */
package app.player.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class InterstitialLoadCallback3 extends InterstitialAdLoadCallback {
    public final MovieListAdapter2.MovieViewHolder parent;
    public final MediaItem2 item;

    public InterstitialLoadCallback3(MovieListAdapter2.MovieViewHolder parent, MediaItem2 item){
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        MovieListAdapter2 adapter = parent.adapter;
        interstitialAd.show((EasyPlexMainPlayer) adapter.context);
        // The full-screen content callback is attached only after show has been called on the ad.
        interstitialAd.setFullScreenContentCallback(new AdmobDismissCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
