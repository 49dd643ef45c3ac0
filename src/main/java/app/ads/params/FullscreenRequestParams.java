/*
 * Static helper returning the BidMachine ad request parameters held by unified fullscreen ad
 * request params.
 */
package app.ads.params;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;

public final class FullscreenRequestParams {
    public static AdRequestParameters getAdRequestParameters(UnifiedFullscreenAdRequestParams params) {
        return params.getAdRequestParameters();
    }
}
