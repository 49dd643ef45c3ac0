// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the outcome of an SDK
// intercept.
package com.paypal.pyplcheckout.interfaces;

public class Status {

}
