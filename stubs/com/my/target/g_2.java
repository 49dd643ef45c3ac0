// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a menu click step of an ad view. Nothing happens.
package com.my.target;

import android.view.View;

import com.my.target.common.menu.MenuAction;

public class g_2 {
    public static void a(g_2 target, MenuAction action, View view) {
    }
}
