// Stand-in for a PayPal checkout SDK internal (the SDK is not served): its event bus.
package com.paypal.pyplcheckout.events;

public class Events {

}
