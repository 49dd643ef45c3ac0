// Stand-in for a PayPal checkout SDK internal (an address recommendation's state; the SDK is not
// served).
package com.paypal.pyplcheckout.addressbook.view;

public class AddressRecommendationViewState {

}
