// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the pay sheet's view model,
// with the steps the merged holders call. Nothing is shown.
package com.paypal.pyplcheckout.home.viewmodel;

public class MainPaysheetViewModel {
    public static void q(com.paypal.pyplcheckout.events.Events events, com.paypal.pyplcheckout.interfaces.Status status) {
    }

    public static void t(MainPaysheetViewModel viewModel) {
    }

    public void prepareFinalUi() {
    }
}
