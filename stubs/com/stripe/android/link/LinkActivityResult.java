// Stand-in for the Stripe SDK's LinkActivityResult (the SDK is not served).
package com.stripe.android.link;

public class LinkActivityResult {
}
