// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's decoder output buffer, R8-named;
// the SDK is not served), with its owner that takes a buffer back.
package com.applovin.exoplayer2.c;

public class i {
    public interface a_2 {
        void releaseOutputBuffer(i buffer);
    }
}
