// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a visibility listener.
package com.my.target;

public class r9_2 {
    public interface d_2 {
        void a(boolean visible);
    }
}
