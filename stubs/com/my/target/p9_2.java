// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a listener.
package com.my.target;

public class p9_2 {
    public interface a_2 {
        void a();
    }
}
