// A stand-in for a myTarget SDK class (the SDK is not served): a native ad and its load result. Nothing is drawn.
package com.my.target.nativeads;

import com.my.target.a6_2;

public class NativeAd {
    public static void a(NativeAd ad, a6_2 result, String error) {
    }
}
