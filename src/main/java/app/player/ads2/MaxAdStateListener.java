/*
 * Reacts to an AppLovin MAX interstitial for a movie row. When the ad is hidden, it binds the
 * stored item to the row and then starts loading the next ad on the adapter's shared
 * maxInterstitial. Click, load, display and failure events are all ignored.
 */
package app.player.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import serie.MediaItem2;

public final class MaxAdStateListener implements MaxAdListener {
    public final MovieListAdapter2.MovieViewHolder parent;
    public final MediaItem2 item;

    public MaxAdStateListener(MovieListAdapter2.MovieViewHolder parent, MediaItem2 item){
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        MovieListAdapter2.MovieViewHolder holder = parent;
        holder.bind(item);
        // Reloading happens only after a hide. A failed load or display neither binds the item nor
        // calls loadAd again.
        holder.adapter.maxInterstitial.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
    }
}
