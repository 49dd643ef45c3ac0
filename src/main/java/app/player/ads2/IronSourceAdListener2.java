package app.player.ads2;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import model.Episode;

/**
 * Shows the IronSource interstitial as soon as it is ready and reports its close back to the
 * handler. Load and show failures are ignored, so the handler is never notified for them.
 */
public final class IronSourceAdListener2 implements LevelPlayInterstitialListener {
    // Passed back to the handler when the ad closes.
    public final int adType;
    // Handler for ad completion events.
    public final EpisodeAdapter.EpisodeViewHolder adHandler;
    // Current media item associated with the ad.
    public final Episode media;
    // Context used for ad-related operations.
    public final Context context;

    /**
     * Constructor initializes the ad listener with required parameters.
     */
    public IronSourceAdListener2(
            int adType,
            Context context,
            Episode media, EpisodeAdapter.EpisodeViewHolder adHandler
    ) {
        this.adHandler = adHandler;
        this.media = media;
        this.adType = adType;
        this.context = context;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The placement name comes from the handler's owner settings, not from this listener.
        IronSource.showInterstitial(adHandler.owner.adConfig.getSettings().getIronsourceInterstitialPlacement());

    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onAdOpened(AdInfo adInfo) {

    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

    }

    @Override
    public void onAdClicked(AdInfo adInfo) {

    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // Closing is the only event that reaches the handler, carrying the stored media, adType
        // and context.
        adHandler.playEpisode(media, adType, context);
    }
}
