// Stand-in for a Stripe SDK internal (the payment sheet's state; the SDK is not served).
package com.stripe.android.paymentsheet.model;

public class PaymentSheetViewState {

}
