/*
 * AppLovin MAX interstitial listener for a live TV row. Only hiding the ad does anything: it
 * starts playback of the chosen item on the holder's adapter, then loads the next interstitial
 * into the same adapter instance. Load, display, click and failure events are ignored.
 */
package app.player.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import serie.MediaItem2;

public final class AppLovinAdListener2 implements MaxAdListener {
    public final LiveTvAdapter.LiveTvViewHolder adLoader;
    public final MediaItem2 movie;

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        LiveTvAdapter.LiveTvViewHolder holder = adLoader;
        LiveTvAdapter.startPlayback(holder.adapter, movie);
        // Loaded after playback has started, so the next row click finds an ad already requested.
        holder.adapter.maxInterstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    public AppLovinAdListener2(LiveTvAdapter.LiveTvViewHolder adLoader, MediaItem2 movie) {
        this.adLoader = adLoader;
        this.movie = movie;
    }
}
