// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's BinarySearchSeeker, R8-named; the
// SDK is not served): how a seek position maps to a target time.
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
