// Stand-in for an R8-named internal of the myTracker SDK (not served): the listener interface
// b_2 that com.applovin.exoplayer2.i.o_2 implements. Nothing is tracked, no network.
package com.my.tracker.obfuscated;

import java.util.List;

public final class m_2 {

    private m_2() {
    }

    public interface b_2 {
        void a(List list);
    }
}
