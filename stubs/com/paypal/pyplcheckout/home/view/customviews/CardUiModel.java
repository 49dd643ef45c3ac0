// Stand-in for a PayPal checkout SDK internal (a funding card's model; the SDK is not served).
package com.paypal.pyplcheckout.home.view.customviews;

public class CardUiModel {
    public static class PaymentSourceUiModel {
    }
}
