// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's seek map, R8-named; the SDK is not
// served): the target time of a position is the position itself.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long a(long timeUs) {
        return timeUs;
    }
}
