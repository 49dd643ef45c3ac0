// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.view;

public class AddPaymentMethodActivity {
    public static void j(AddPaymentMethodActivity activity, results.OperationResult result) {
    }

    public static void k(AddPaymentMethodActivity activity, results.OperationResult result) {
    }
}
