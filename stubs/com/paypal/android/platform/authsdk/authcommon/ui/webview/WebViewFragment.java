// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

public class WebViewFragment {
    public static void l(WebViewFragment fragment, Boolean value) {
    }

    public static void m(WebViewFragment fragment, Boolean value) {
    }
}
