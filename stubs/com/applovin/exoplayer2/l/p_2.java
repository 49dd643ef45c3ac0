// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's ListenerSet, R8-named; the SDK is not
// served): the event handed to each listener. No network.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
