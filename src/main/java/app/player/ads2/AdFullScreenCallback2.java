/*
 * Watches a Google Mobile Ads interstitial shown by PlayerInterstitialLoadCallback. It logs when
 * the ad appears and, when the ad is dismissed, plays that callback's item through
 * MovieListAdapter.playMovie with its host adapter; all state is read from the load callback
 * passed in.
 */
package app.player.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.AppLogger;

public final class AdFullScreenCallback2 extends FullScreenContentCallback {

    public final PlayerInterstitialLoadCallback loadCallback;

    public AdFullScreenCallback2(PlayerInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Object[] args = new Object[0];
        String message = "The ad was shown.";
        AppLogger.logger.info(message, args);
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        PlayerInterstitialLoadCallback loadCallback = this.loadCallback;
        // Host and item both come from the load callback, which holds the item picked before the
        // ad was requested.
        MovieListAdapter host = loadCallback.host;
        Object[] args = new Object[0];
        String message = "The ad was dismissed.";
        AppLogger.logger.info(message, args);

        PlayerInterstitialLoadCallback callback = loadCallback;
        MovieListAdapter.playMovie(host, callback.item);

    }
}
