// Stand-in for a PayPal checkout SDK internal (its checkout helpers; the SDK is not served).
package com.paypal.pyplcheckout.utils;

public class PYPLCheckoutUtils {
    public enum FallbackScenario {
        NONE
    }
}
