/*
 * Static helper that returns the BidMachine ad request parameters carried by unified banner
 * request params.
 */
package app.ads.params;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;

public final class BannerRequestParams {
    public static AdRequestParameters getAdRequestParameters(UnifiedBannerAdRequestParams params) {
        return params.getAdRequestParameters();
    }
}
