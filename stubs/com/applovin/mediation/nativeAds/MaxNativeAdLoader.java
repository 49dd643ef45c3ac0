// Stand-in for AppLovin MAX's MaxNativeAdLoader: no network, nothing drawn. A load succeeds at
// once with an empty native ad view, posted on the main looper to the listener set at that time;
// MaxInterstitialAd.noFill turns loads into errors.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (MaxInterstitialAd.noFill) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                    @Override
                    public int getCode() {
                        return 204;
                    }

                    @Override
                    public String getMessage() {
                        return "No Fill";
                    }
                });
            } else {
                MaxAd ad = () -> adUnitId;
                listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
            }
        });
    }

    /**
     * Does nothing here, whereas MAX's loader releases the given native ad.
     */
    public void destroy(MaxAd ad) {
    }
}
