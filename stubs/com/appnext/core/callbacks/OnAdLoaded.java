// Stand-in for the Appnext SDK's OnAdLoaded callback (no network, nothing drawn).
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String placementId, com.appnext.core.AppnextAdCreativeType type);
}
