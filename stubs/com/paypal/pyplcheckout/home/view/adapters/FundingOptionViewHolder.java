// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.adapters;

public class FundingOptionViewHolder {
    public static void a(FundingOptionViewHolder holder, com.paypal.pyplcheckout.home.view.customviews.CardUiModel.PaymentSourceUiModel model, android.view.View clicked) {
    }
}
