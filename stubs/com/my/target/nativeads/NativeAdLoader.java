// A stand-in for a myTarget SDK class (the SDK is not served): a native ad loader and its load result. Nothing is loaded.
package com.my.target.nativeads;

import com.my.target.a6_2;
import com.my.target.l_2;

public class NativeAdLoader {
    public static void a(NativeAdLoader loader, l_2 load, a6_2 result, String error) {
    }
}
