// Stand-in for AppLovin MAX's MaxAd (no network, nothing drawn).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
