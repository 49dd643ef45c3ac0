// Stand-in for a PayPal checkout SDK internal (a contingency event; the SDK is not served).
package com.paypal.pyplcheckout.events.model;

public class ContingencyEventsModel {

}
