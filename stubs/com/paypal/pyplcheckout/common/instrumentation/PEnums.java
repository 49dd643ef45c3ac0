// Stand-in for a PayPal checkout SDK internal (its instrumentation enums; the SDK is not served).
package com.paypal.pyplcheckout.common.instrumentation;

public final class PEnums {
    public enum TransitionName {
        NONE
    }
}
