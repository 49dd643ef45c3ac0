// Stand-in for a PayPal checkout SDK internal (the cancel flow's state; the SDK is not served).
package com.paypal.pyplcheckout.viewmodels;

public class CancelViewModel {
    public static class State {
    }
}
