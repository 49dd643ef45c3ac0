// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.paymentsheet.ui;

public class BaseSheetActivity {
    public static void m(BaseSheetActivity activity, Boolean value) {
    }

    public static void t(PrimaryButton.UIState state, android.view.View clicked) {
    }

    public static void w(BaseSheetActivity activity, android.view.View clicked) {
    }
}
