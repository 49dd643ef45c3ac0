// A stand-in for a myTarget SDK class (the SDK is not served): a banner view and its load result. Nothing is drawn.
package com.my.target.ads;

import com.my.target.s8_2;
import com.my.target.y4_2;

public class MyTargetView {
    public static void a(MyTargetView view, y4_2.a_2 config, s8_2 result, String error) {
    }
}
