// Stand-in for a PayPal checkout SDK internal (the SDK is not served): tints views from a generated
// palette. Nothing is drawn.
package com.paypal.pyplcheckout.utils;

public class BitmapColorUtils {
    public static void a(Object first, Object second, Object third, Object fourth, Object palette) {
    }
}
