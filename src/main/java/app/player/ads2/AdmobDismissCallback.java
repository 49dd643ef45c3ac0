/*
 * Admob full-screen callback for an interstitial that logs when the ad is shown and, once it is
 * dismissed, calls bind on the load callback's parent with that callback's item, so the item is
 * handled only after the ad closes.
 */
package app.player.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.AppLogger;

public final class AdmobDismissCallback extends FullScreenContentCallback {
    /**
     * Load callback whose parent and item are read when the ad is dismissed, not when this
     * callback is built.
     */
    public final InterstitialLoadCallback3 holder;

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialLoadCallback3 current = this.holder;
        Object[] arrayOfObject = new Object[0];
        AppLogger obj1 = AppLogger.logger;
        obj1.debug("The ad was dismissed.", arrayOfObject);
        current.parent.bind(current.item);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Object[] arrayOfObject = new Object[0];
        AppLogger obj1 = AppLogger.logger;
        obj1.debug("The ad was shown.", arrayOfObject);
    }

    public AdmobDismissCallback(InterstitialLoadCallback3 inter) {
        super();
        this.holder = inter;
    }
}
