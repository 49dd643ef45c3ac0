// Stand-in for a PayPal checkout SDK internal (the SDK is not served): a view model told of the
// user and checkout payload.
package com.paypal.pyplcheckout.interfaces;

public interface VmListensToRepoForUserAndCheckoutPayload {

}
