// Stand-in for a PayPal checkout SDK internal view (the SDK is not served): the steps the merged
// holders call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.customviews;

import com.paypal.pyplcheckout.common.instrumentation.PEnums;
import com.paypal.pyplcheckout.utils.DialogMaker;

public class PayPalSnappingRecyclerView {
    public static void l(PayPalSnappingRecyclerView view, Boolean value) {
    }

    public static void q(PayPalSnappingRecyclerView view, DialogMaker dialogMaker) {
    }

    public static void t(PayPalSnappingRecyclerView view, Boolean value) {
    }

    public static void u(PEnums.TransitionName transitionName, DialogMaker dialogMaker) {
    }
}
