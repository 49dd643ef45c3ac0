// Stand-in for the Stripe SDK's 3-D Secure 2 transaction screen (the SDK is not served): its result
// handler. No payment goes through.
package com.stripe.android.payments.core.authentication.threeds2;

import com.stripe.android.payments.PaymentFlowResult;

public class Stripe3ds2TransactionActivity {
    public static void j(Stripe3ds2TransactionActivity activity, PaymentFlowResult.Unvalidated result) {
    }
}
