// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): an ad configuration.
package com.my.target;

public class y4_2 {
    public static class a_2 {
    }
}
