// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a view whose visibility is set. Nothing is drawn.
package com.my.target;

public class n9_2 {
    public void b(boolean visible) {
    }
}
