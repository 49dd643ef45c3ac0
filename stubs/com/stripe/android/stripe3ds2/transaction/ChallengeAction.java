// Stand-in for a Stripe 3-D Secure SDK internal (a challenge action; the SDK is not served).
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeAction {

}
