// Stand-in for an R8-named internal of the myTarget ad SDK (not served): e_2 is the task
// app.network.CallbackAdapter runs. No ads, no network.
package com.my.target;

public final class d5_2 {

    private d5_2() {
    }

    public interface e_2 {
        void a();
    }
}
