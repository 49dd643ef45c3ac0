// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a feature check callback. Nothing happens.
package com.my.target;

public class n6_2 {
    public static void a(n6_2 target, boolean enabled) {
    }
}
