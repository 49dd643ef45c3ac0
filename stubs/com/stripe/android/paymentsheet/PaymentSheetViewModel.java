// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.paymentsheet;

public class PaymentSheetViewModel {
    public static void c(PaymentSheetViewModel viewModel, com.stripe.android.link.LinkActivityResult result) {
    }
}
