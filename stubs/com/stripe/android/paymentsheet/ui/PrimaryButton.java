// Stand-in for a Stripe SDK internal (the payment sheet's button; the SDK is not served).
package com.stripe.android.paymentsheet.ui;

public class PrimaryButton {
    public static class UIState {
    }
}
