// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a view step with its listener. Nothing is drawn.
package com.my.target;

public class a4_2 {
    public interface b_2 {
        void c();
    }

    public void c() {
    }
}
