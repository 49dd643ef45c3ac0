// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.view;

public class PaymentMethodsActivity {
    public static void k(PaymentMethodsActivity activity, String value) {
    }

    public static void l(PaymentMethodsActivity activity, results.OperationResult result) {
    }

    public void onAddPaymentMethodResult$payments_core_release(AddPaymentMethodActivityStarter.Result result) {
    }
}
