// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a player step. Nothing plays.
package com.my.target;

public class d5_2 {
    public static class e_2 {
        public void a() {
        }
    }
}
