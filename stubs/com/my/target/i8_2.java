// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): an ad view layout and its touch step; the touch is not consumed.
package com.my.target;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class i8_2 extends FrameLayout {
    public i8_2(Context context) {
        super(context);
    }

    public static boolean g(i8_2 target, View view, MotionEvent event) {
        return false;
    }
}
