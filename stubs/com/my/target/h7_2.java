// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): click steps of an ad view. Nothing happens.
package com.my.target;

import android.view.View;

public class h7_2 {
    public static void b(h7_2 target, View view) {
    }

    public static void c(h7_2 target, View view) {
    }
}
