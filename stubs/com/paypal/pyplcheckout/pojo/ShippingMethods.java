// Stand-in for a PayPal checkout SDK internal (the shipping methods of a checkout; the SDK is not
// served).
package com.paypal.pyplcheckout.pojo;

public class ShippingMethods {

}
