/*
 * Listens for interstitial ad events for one list row. When an ad is ready it is shown at the
 * interstitial placement named in the row adapter's settings, and when that ad closes the row is
 * bound to the stored media item. The other callbacks do nothing, so bind runs only after an ad
 * was closed.
 */
package app.player.ads2;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import serie.MediaItem2;

public final class InterstitialAdCallback implements LevelPlayInterstitialListener {

    /**
     * This is the row whose adapter supplies the placement through adapter.config, and which
     * receives bind once the ad closes.
     */
    public final MovieListAdapter2.MovieViewHolder callback;

    public final MediaItem2 item;

    public InterstitialAdCallback(MovieListAdapter2.MovieViewHolder callback, MediaItem2 item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {

    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        this.callback.bind(item);
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onAdOpened(AdInfo adInfo) {

    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        IronSource.showInterstitial(callback.adapter.config.getSettings().getInterstitialPlacement());
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }
}
