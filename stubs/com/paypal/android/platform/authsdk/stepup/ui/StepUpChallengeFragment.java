// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.android.platform.authsdk.stepup.ui;

public class StepUpChallengeFragment {
    public static void n(StepUpChallengeFragment fragment, com.paypal.android.platform.authsdk.authcommon.ui.webview.Result result) {
    }
}
