// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the shipping methods list,
// with its row's click step. Nothing is shown.
package com.paypal.pyplcheckout.shippingmethods.view.adapters;

public class ShippingMethodsAdapter {
    public interface ShippingMethodsAdapterClickListener {
    }

    public static class ItemViewHolder {
        public static void a(ShippingMethodsAdapterClickListener listener, ShippingMethodsAdapter adapter, ItemViewHolder holder, android.view.View clicked) {
        }
    }
}
