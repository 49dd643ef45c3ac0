// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.utils;

public class DialogPresets {
    public static void a(handlers.DialogAction action, DialogMaker dialogMaker) {
    }
}
