// Stand-in for the Stripe SDK's payment flow controller (the SDK is not served): its result
// handlers take the result in; no payment goes through.
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.paymentsheet.PaymentOptionResult;

public class DefaultFlowController {
    public static void a(DefaultFlowController controller, LinkActivityResult result) {
    }

    public void onPaymentOptionResult$paymentsheet_release(PaymentOptionResult result) {
    }

    public void onGooglePayResult$paymentsheet_release(GooglePayPaymentMethodLauncher.Result result) {
    }
}
