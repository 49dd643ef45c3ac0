// Stand-in for Google Mobile Ads' AdLoader (play-services-ads): no network, nothing drawn. A native
// ad load succeeds at once (on the main looper) with an ad without assets; while AdRequest.noFill
// is set nothing arrives.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        FullScreenAds.post(() -> {
            // While noFill is set no callback runs at all, unlike the real loader, which reports
            // the failure to its AdListener.
            if (!AdRequest.noFill && listener != null) {
                listener.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
