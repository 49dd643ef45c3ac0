// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.addressbook.view.fragments;

public class PYPLAddressRecommendationFragment {
    public static void l(PYPLAddressRecommendationFragment fragment, com.paypal.pyplcheckout.addressbook.view.AddressRecommendationViewState state) {
    }
}
