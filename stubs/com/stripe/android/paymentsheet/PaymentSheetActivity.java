// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.paymentsheet;

public class PaymentSheetActivity {
    public static void D(Object onViewState, com.stripe.android.paymentsheet.model.PaymentSheetViewState state) {
    }

    public static void I(PaymentSheetActivity activity, com.stripe.android.paymentsheet.model.PaymentSheetViewState state) {
    }
}
