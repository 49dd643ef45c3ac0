/*
 * Google full-screen callback tied to a download action handler: it drops the handler's stored
 * interstitial on dismissal or on a failure to show, and only dismissal goes on to notify the
 * handler.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the held interstitial reference on failure or dismissal so a new one can load.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final DownloadActions.DownloadActionHandler owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared before onInterstitialClosed runs, so that call sees no interstitial held.
        owner.actions.interstitialAd = null;
        owner.onInterstitialClosed();
    }

    @Override
    public final void onAdShowedFullScreenContent() { }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        owner.actions.interstitialAd = null;
    }

    public InterstitialFullScreenCallback(DownloadActions.DownloadActionHandler owner) {
        this.owner = owner;
    }
}
