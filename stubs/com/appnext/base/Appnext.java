// Stand-in for the Appnext SDK's entry point (com.appnext.base.Appnext): no network, nothing drawn.
// A test may set noFill to make every Appnext load and show report an error.
package com.appnext.base;

import android.content.Context;

public final class Appnext {

    /** Set by a test: every Appnext load and show reports "no fill". */
    public static boolean noFill;

    private Appnext() {
    }

    public static void init(Context context) {
    }
}
