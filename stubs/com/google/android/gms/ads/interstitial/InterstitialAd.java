// Stand-in for Google Mobile Ads' InterstitialAd: no network, nothing drawn. A load succeeds at once
// (AdRequest.noFill makes it fail); a show reports shown, then dismissed, posted on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;

    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        FullScreenAds.post(() -> {
            if (AdRequest.noFill) {
                callback.onAdFailedToLoad(FullScreenAds.noFillError());
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Reports shown and then dismissed in one posted step, with no onAdImpression, and ignores the
     * activity; the real ad stays up until the user closes it.
     */
    public void show(Activity activity) {
        FullScreenAds.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
