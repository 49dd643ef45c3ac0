// Stand-in for the Stripe SDK's GooglePayPaymentMethodLauncher (the SDK is not served): its result
// goes to the callback; no payment goes through.
package com.stripe.android.googlepaylauncher;

public class GooglePayPaymentMethodLauncher {
    public interface ResultCallback {
        void onResult(Result result);
    }

    public static class Result {
    }

    public static void b(ResultCallback callback, Result result) {
        callback.onResult(result);
    }
}
