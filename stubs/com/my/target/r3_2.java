// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): click steps of an ad view. Nothing happens.
package com.my.target;

import android.view.View;

public class r3_2 {
    public static void a(r3_2 target, View view) {
    }

    public static void b(r3_2 target, g3_2 data, View view) {
    }
}
