// Stand-in for a Stripe 3-D Secure SDK internal (a challenge request's result; the SDK is not
// served).
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeRequestResult {

}
