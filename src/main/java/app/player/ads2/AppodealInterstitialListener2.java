package app.player.ads2;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import model.Episode;

/**
 * Handles all Appodeal interstitial ad callbacks and lifecycle management.
 * Implements the InterstitialCallbacks interface to respond to ad events.
 */
public final class AppodealInterstitialListener2 implements InterstitialCallbacks {

    // Passed back to the handler when the ad closes.
    public final int adType;
    // Reference to the current media item being played.
    public final Episode media;
    // Callback handler for ad-related events and actions.
    public final EpisodeAdapter.EpisodeViewHolder adHandler;
    // Context reference for displaying ads and accessing resources.
    public final Context context;

    /**
     * Creates a new Appodeal interstitial listener with required dependencies.
     */
    public AppodealInterstitialListener2(
            int adType,
            Context context,
            Episode media,
            EpisodeAdapter.EpisodeViewHolder adHandler
    ) {
        // All values are kept only to hand back to the handler when the ad closes.
        this.adHandler = adHandler;
        this.context = context;
        this.media = media;
        this.adType = adType;
    }

    /**
     * Called when the interstitial ad is loaded and ready to be shown.
     * Immediately triggers the ad display.
     */
    @Override
    public void onInterstitialLoaded(boolean b) {
        // The ad is shown as soon as it loads. The context must be EasyPlexMainPlayer, or the cast
        // throws.
        Appodeal.show((EasyPlexMainPlayer) context, Appodeal.INTERSTITIAL);
    }

    /**
     * Called when the interstitial ad fails to load.
     */
    @Override
    public void onInterstitialFailedToLoad() {
    }

    /**
     * Called when the interstitial ad is successfully shown.
     */
    @Override
    public void onInterstitialShown() {
    }

    /**
     * Called when the user clicks the interstitial ad.
     */
    @Override
    public void onInterstitialClicked() {
    }

    /**
     * Called when the interstitial ad is closed.
     * Notifies the ad handler.
     */
    @Override
    public void onInterstitialClosed() {
        // Only a close notifies the handler. Load, show and expiry failures do nothing.
        adHandler.playEpisode(media, adType, context);
    }

    /**
     * Called when the loaded interstitial ad expires.
     */
    @Override
    public void onInterstitialExpired() {

    }

    /**
     * Called when the interstitial ad fails to display.
     */
    @Override
    public void onInterstitialShowFailed() {

    }
}
