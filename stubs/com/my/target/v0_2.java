// Stand-in for an R8-named internal of the myTarget ad SDK (not served): the listener interface
// a_2 that app.network.CallbackAdapter implements. No ads, no network.
package com.my.target;

public final class v0_2 {

    private v0_2() {
    }

    public interface a_2 {
        void a(boolean enabled);
    }
}
