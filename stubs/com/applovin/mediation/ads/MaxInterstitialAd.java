// Stand-in for AppLovin MAX's MaxInterstitialAd (no network, nothing drawn); see MaxFullscreenAd.
// A test may set noFill to make every MAX load and show report an error.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd {

    /** Set by a test: every AppLovin MAX load and show reports "no fill". */
    public static boolean noFill;

    /**
     * The activity is ignored here, whereas MAX's interstitial keeps it to show the ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
