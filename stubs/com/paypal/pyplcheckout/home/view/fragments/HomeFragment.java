// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.fragments;

public class HomeFragment {
    public static void o(HomeFragment fragment, com.paypal.pyplcheckout.threeds.model.ThreeDSTopBanner banner) {
    }
}
