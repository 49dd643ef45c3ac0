// Stand-in for a PayPal checkout SDK internal (the SDK is not served): told when an intercept ends.
package com.paypal.pyplcheckout.interfaces;

public interface SDKInterceptFinishListener {
    void onSDKInterceptComplete(Status status);
}
