// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.stripe3ds2.views;

public class ChallengeActivity {
    public static void j(ChallengeActivity activity, com.stripe.android.stripe3ds2.transaction.ChallengeAction action) {
    }

    public static void m(ChallengeActivity activity, com.stripe.android.stripe3ds2.transaction.ChallengeResult result) {
    }

    public static void n(ThreeDS2Button button, ChallengeActivity activity, android.view.View clicked) {
    }
}
