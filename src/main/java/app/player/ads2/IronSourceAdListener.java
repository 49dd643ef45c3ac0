/*
 * LevelPlay interstitial listener for the movie list. As soon as an ad is ready, it is shown with
 * the configured interstitial id; closing it plays the stored item through
 * MovieListAdapter.playMovie. Load or show failures and the other events do nothing, so the item
 * plays only after a shown ad closes.
 */
package app.player.ads2;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import serie.MediaItem2;

public final class IronSourceAdListener implements LevelPlayInterstitialListener {
    public final MovieListAdapter parent;
    public final MediaItem2 item;

    public IronSourceAdListener(MovieListAdapter parent, MediaItem2 item) {
        this.parent = parent;
        this.item = item;
    }

    @Override public void onAdReady(AdInfo info) {
        IronSource.showInterstitial(parent.appSettings.getConfig().getIronSourceInterstitialId());
    }

    @Override public void onAdClosed(AdInfo info) {
        MovieListAdapter.playMovie(parent, item);
    }

    @Override public void onAdLoadFailed(IronSourceError error) {}
    @Override public void onAdOpened(AdInfo info) {}
    @Override public void onAdShowSucceeded(AdInfo info) {}
    @Override public void onAdShowFailed(IronSourceError error, AdInfo info) {}
    @Override public void onAdClicked(AdInfo info) {}
}
