// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.addressbook.view.customviews;

public class PayPalNewShippingAddressSearchView {
    public static void d(PayPalNewShippingAddressSearchView view, Boolean value) {
    }
}
