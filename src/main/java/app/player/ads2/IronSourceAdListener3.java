/*
 * LevelPlay interstitial listener for a live TV row that shows the ad as soon as it is ready,
 * using the ironSource ad unit id from the adapter's settings, and starts playback of the stored
 * item when the ad is closed. Load and show failures have empty handlers, so if the ad never loads
 * or fails to show, playback is not started from here.
 */
package app.player.ads2;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import serie.MediaItem2;

public final class IronSourceAdListener3 implements LevelPlayInterstitialListener {
    public final LiveTvAdapter.LiveTvViewHolder adLoader;
    public final MediaItem2 movie;

    public IronSourceAdListener3(LiveTvAdapter.LiveTvViewHolder adLoader, MediaItem2 movie) {
        this.adLoader = adLoader;
        this.movie = movie;
    }

    @Override
    public final void onAdClicked(AdInfo info) {}

    @Override
    public final void onAdClosed(AdInfo info) {
        LiveTvAdapter.startPlayback(adLoader.adapter, movie);
    }

    @Override
    public final void onAdLoadFailed(IronSourceError error) {}

    @Override
    public final void onAdOpened(AdInfo info) {}

    @Override
    public final void onAdReady(AdInfo info) {
        // The ad unit id is read from the settings at ready time, not when this listener is built.
        IronSource.showInterstitial(adLoader.adapter.settingsProvider.getSettings().getIronSourceAdUnitId());
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo info) {}

    @Override
    public final void onAdShowSucceeded(AdInfo info) {}
}
