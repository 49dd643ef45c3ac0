// A stand-in for a myTarget SDK class (the SDK is not served): an interstitial ad and its load result. Nothing is shown.
package com.my.target.ads;

import com.my.target.o3_2;

public class BaseInterstitialAd {
    public void handleResult(o3_2 result, String error) {
    }
}
