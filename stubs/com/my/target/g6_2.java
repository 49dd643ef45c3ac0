// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a view step. Nothing is drawn.
package com.my.target;

public class g6_2 {
    public void b() {
    }
}
