// Part of the stand-in for Google Mobile Ads: posts load and show outcomes on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class FullScreenAds {

    private FullScreenAds() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFillError() {
        return LoadAdError.noFill();
    }
}
