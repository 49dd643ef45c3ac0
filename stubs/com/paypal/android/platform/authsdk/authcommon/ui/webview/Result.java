// Stand-in for a PayPal auth SDK internal (a web step's result; the SDK is not served).
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

public class Result {

}
