// Stand-in for a Stripe SDK internal (a Google Pay result; the SDK is not served).
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncherResult {

}
