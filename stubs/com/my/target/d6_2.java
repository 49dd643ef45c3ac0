// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): click steps of an ad view. Nothing happens.
package com.my.target;

import android.view.View;

public class d6_2 {
    public static void c(d6_2 target, View view) {
    }
}
