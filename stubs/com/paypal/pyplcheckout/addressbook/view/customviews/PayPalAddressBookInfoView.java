// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.addressbook.view.customviews;

public class PayPalAddressBookInfoView {
    public static void d(PayPalAddressBookInfoView view, android.view.View clicked) {
    }

    public static void f(PayPalAddressBookInfoView view, com.paypal.pyplcheckout.pojo.ShippingMethods methods) {
    }

    public static void g(PayPalAddressBookInfoView view, com.paypal.pyplcheckout.utils.DialogMaker dialogMaker) {
    }
}
