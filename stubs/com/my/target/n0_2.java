// Stand-in for an R8-named internal of the myTarget ad SDK (not served): the listener interface
// a_2 that com.applovin.exoplayer2.i.n_2 implements. No ads, no network.
package com.my.target;

public final class n0_2 {

    private n0_2() {
    }

    public interface a_2 {
        void a();
    }
}
