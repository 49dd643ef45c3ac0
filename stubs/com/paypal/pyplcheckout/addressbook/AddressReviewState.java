// Stand-in for a PayPal checkout SDK internal (an address review's state; the SDK is not served).
package com.paypal.pyplcheckout.addressbook;

public class AddressReviewState {

}
