// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a text step. Nothing happens.
package com.my.target;

public class s9_2 {
    public static void a(s9_2 target, String text) {
    }
}
