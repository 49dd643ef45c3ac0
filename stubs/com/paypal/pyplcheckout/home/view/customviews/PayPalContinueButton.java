// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.customviews;

public class PayPalContinueButton {
    public static void a(com.paypal.pyplcheckout.common.instrumentation.PEnums.TransitionName transitionName, PayPalContinueButton button, com.paypal.pyplcheckout.utils.PYPLCheckoutUtils.FallbackScenario scenario, com.paypal.pyplcheckout.utils.DialogMaker dialogMaker) {
    }

    public static void b(PayPalContinueButton button, com.paypal.pyplcheckout.events.model.ContingencyEventsModel model) {
    }

    public static void f(com.paypal.pyplcheckout.common.instrumentation.PEnums.TransitionName transitionName, com.paypal.pyplcheckout.utils.DialogMaker dialogMaker) {
    }
}
