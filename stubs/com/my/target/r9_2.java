// Stand-in for an R8-named internal of the myTarget ad SDK (not served): the listener interface
// d_2 that app.compat.CallbackDispatcher implements. No ads, no network.
package com.my.target;

public final class r9_2 {

    private r9_2() {
    }

    public interface d_2 {
        void a();
    }
}
