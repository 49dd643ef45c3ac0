/*
 * Listens to an IronSource LevelPlay interstitial for PlayerLinksAdapter. When the ad is ready it
 * is shown with the placement named in the adapter's config settings, and when it closes the
 * stored item is played with the adapter's playMovie; the other events have empty bodies.
 */
package app.player.ads2;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import serie.MediaItem2;

public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    public final PlayerLinksAdapter host;

    public final MediaItem2 item;

    public IronSourceInterstitialListener(PlayerLinksAdapter host, MediaItem2 item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        // The placement is read from config each time an ad becomes ready, so the current setting
        // is used.
        IronSource.showInterstitial(host.config.getSettings().getIronSourcePlacement());
    }

    @Override
    public final void onAdLoadFailed(IronSourceError e) {

    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {

    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        PlayerLinksAdapter host = this.host;
        // Playback follows the close event, not the show event.
        host.playMovie(item);

    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public final void onAdShowFailed(IronSourceError e, AdInfo adInfo) {

    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {

    }
}
