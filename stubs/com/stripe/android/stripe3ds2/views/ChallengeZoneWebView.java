// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.stripe3ds2.views;

public class ChallengeZoneWebView {
    public static void a(ChallengeZoneWebView view, String html) {
    }
}
