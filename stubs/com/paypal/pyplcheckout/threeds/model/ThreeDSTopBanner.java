// Stand-in for a PayPal checkout SDK internal (a 3-D Secure banner; the SDK is not served).
package com.paypal.pyplcheckout.threeds.model;

public class ThreeDSTopBanner {

}
