// Stand-in for a PayPal checkout SDK internal (the SDK is not served): how far a checkout has come.
package com.paypal.pyplcheckout.interfaces;

public class Progression {

}
