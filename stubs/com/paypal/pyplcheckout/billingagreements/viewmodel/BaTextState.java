// Stand-in for a PayPal checkout SDK internal (a billing agreement text's state; the SDK is not
// served).
package com.paypal.pyplcheckout.billingagreements.viewmodel;

public class BaTextState {

}
