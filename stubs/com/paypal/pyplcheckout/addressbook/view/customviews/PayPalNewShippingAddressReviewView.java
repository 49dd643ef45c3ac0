// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.addressbook.view.customviews;

public class PayPalNewShippingAddressReviewView {
    public static void h(PayPalNewShippingAddressReviewView view, com.paypal.pyplcheckout.addressbook.AddressReviewState state) {
    }
}
