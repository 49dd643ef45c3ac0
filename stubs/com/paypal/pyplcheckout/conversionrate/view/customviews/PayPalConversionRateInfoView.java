// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.conversionrate.view.customviews;

public class PayPalConversionRateInfoView {
    public static void e(PayPalConversionRateInfoView view, String value) {
    }
}
