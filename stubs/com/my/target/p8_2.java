// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): an ad result step. Nothing is shown.
package com.my.target;

public class p8_2 {
    public static void a(p8_2 target, s8_2 result, String error) {
    }
}
