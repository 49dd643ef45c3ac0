// Stand-in for an R8-named internal of the myTarget ad SDK (not served): the listener interface
// a_2 that app.compat.CallbackDispatcher implements. No ads, no network.
package com.my.target;

public final class p9_2 {

    private p9_2() {
    }

    public interface a_2 {
        void a(boolean visible);
    }
}
