/*
 * Static helper returning the BidMachine ad request parameters held by unified native ad request
 * params.
 */
package app.ads.params;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.unified.UnifiedNativeAdRequestParams;

public final class NativeRequestParams {
    public static AdRequestParameters getAdRequestParameters(UnifiedNativeAdRequestParams params) {
        return params.getAdRequestParameters();
    }
}
