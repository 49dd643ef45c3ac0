// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a media step with its listeners. Nothing plays.
package com.my.target;

public class b0_2 {
    public interface d_2 {
        void a();
    }

    public static class e_2 {
        public interface a_2 {
            void a();
        }
    }

    public static void g(b0_2 step) {
    }
}
