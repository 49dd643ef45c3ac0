// Stand-in for a Stripe 3-D Secure SDK internal view (the SDK is not served).
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2Button {

}
