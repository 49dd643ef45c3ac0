// Stand-in for BidMachine's UnifiedNativeAdRequestParams (no network): hands on the request's parameters.
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

public class UnifiedNativeAdRequestParams {

    private final AdRequestParameters adRequestParameters;

    public UnifiedNativeAdRequestParams(AdRequestParameters adRequestParameters) {
        this.adRequestParameters = adRequestParameters;
    }

    public AdRequestParameters getAdRequestParameters() {
        return adRequestParameters;
    }
}
