// Stand-in for an Appodeal SDK internal (segment condition checks, R8-named; the SDK is not
// served): no condition matches here.
package com.appodeal.ads.segments;

public final class d_2 {
    public static boolean g(i condition, Object value) {
        return false;
    }

    public static boolean c(i condition, Object value) {
        return false;
    }
}
