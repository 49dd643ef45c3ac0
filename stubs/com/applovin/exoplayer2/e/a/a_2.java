// Stand-in for an AppLovin SDK internal (an extractor of its shaded ExoPlayer, R8-named; the SDK is
// not served): its factory makes none here.
package com.applovin.exoplayer2.e.a;

public final class a_2 {
    public static com.applovin.exoplayer2.e.h_2[] e() {
        // Offers no extractor, whereas an ExoPlayer extractor's factory returns an array holding
        // one new extractor.
        return new com.applovin.exoplayer2.e.h_2[0];
    }
}
