/*
 * Admob full-screen callback that logs when the interstitial is shown and, once it is dismissed,
 * calls the load callback's parent playEpisode with that callback's item, request code and
 * context, so the episode starts only after the ad closes.
 */
package app.player.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.AppLogger;

public final class AdmobInterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallbackWithContext holder;

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialLoadCallbackWithContext current = this.holder;
        Object[] arrayOfObject = new Object[0];
        AppLogger.logger.debug("The ad was dismissed.", arrayOfObject);
        current.parent.playEpisode(current.item, current.requestCode, current.context);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Object[] arrayOfObject = new Object[0];
        AppLogger.logger.debug("The ad was shown.", arrayOfObject);
    }

    public AdmobInterstitialCallback(InterstitialLoadCallbackWithContext inter) {
        super();
        this.holder = inter;
    }
}
