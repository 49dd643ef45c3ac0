// Stand-in for the Adjust SDK's OnAttributionChangedListener (the SDK is not served).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
