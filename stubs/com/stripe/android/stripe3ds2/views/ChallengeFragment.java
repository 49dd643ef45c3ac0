// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.stripe3ds2.views;

public class ChallengeFragment {
    public static void k(ChallengeFragment fragment, com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult result) {
    }

    public static void l(ChallengeFragment fragment, android.view.View clicked) {
    }

    public static void n(ChallengeFragment fragment, results.ChallengeSignal signal) {
    }

    public static void o(android.widget.ImageView view, android.graphics.Bitmap bitmap) {
    }
}
