// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's ID3 decoder, R8-named; the SDK is not
// served): a_2 is its frame predicate interface.
package com.applovin.exoplayer2.g.e;

public final class g_2 {

    private g_2() {
    }

    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
