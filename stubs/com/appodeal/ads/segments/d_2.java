// Stand-in for an Appodeal SDK internal (the segment rule checks, R8-named; Appodeal is not served):
// no segments are set up here, so no rule holds.
package com.appodeal.ads.segments;

public final class d_2 {

    private d_2() {
    }

    public static boolean c(i condition, Object value) {
        return false;
    }

    public static boolean g(i condition, Object value) {
        return false;
    }
}
