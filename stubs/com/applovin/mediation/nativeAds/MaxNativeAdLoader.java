// Stand-in for AppLovin MAX's MaxNativeAdLoader: no network, loads nothing by itself.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    public void destroy(MaxAd ad) {
    }
}
