// Stand-in for a PayPal checkout SDK internal (the SDK is not served): a view model told of a
// logout.
package com.paypal.pyplcheckout.interfaces;

public interface VmLogoutListener {
    void onTaskCompleted();

}
