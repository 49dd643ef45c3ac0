// Stand-in for AppLovin MAX's MaxAdViewAdListener (banner events; no network, nothing drawn).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
