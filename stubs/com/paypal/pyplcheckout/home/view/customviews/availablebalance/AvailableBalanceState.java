// Stand-in for a PayPal checkout SDK internal (the available balance's state; the SDK is not
// served).
package com.paypal.pyplcheckout.home.view.customviews.availablebalance;

public class AvailableBalanceState {

}
