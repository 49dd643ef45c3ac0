// Stand-in for a PayPal checkout SDK internal (the SDK is not served): steps into a checkout.
package com.paypal.pyplcheckout.interfaces;

public interface SDKInterceptor {
    void intercept(Progression progression, SDKInterceptFinishListener listener);
}
