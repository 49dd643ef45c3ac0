// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.googlepaylauncher;

public class StripeGooglePayActivity {
    public static void k(StripeGooglePayActivity activity, GooglePayLauncherResult result) {
    }
}
