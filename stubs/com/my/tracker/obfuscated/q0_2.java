// Stand-in for an R8-named internal of the myTracker SDK (not served): b(list) takes a batch of
// events, which are dropped here. Nothing is tracked, no network.
package com.my.tracker.obfuscated;

import java.util.List;

public class q0_2 {

    public void b(List list) {
    }
}
