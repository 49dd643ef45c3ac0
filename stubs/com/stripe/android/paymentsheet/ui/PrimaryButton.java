// Stand-in for Stripe PaymentSheet's PrimaryButton (the Stripe SDK is not used by the app): only
// its UIState type, which case 7 of app/ui/callbacks/ActionClickListener passes on to
// BaseSheetActivity. Nothing reaches it here.
package com.stripe.android.paymentsheet.ui;

public class PrimaryButton {
    public static class UIState {
    }
}
