// Stand-in for an AppLovin SDK internal (one of its shaded ExoPlayer's extractors, R8-named; the SDK
// is not served): b() is its factory, which has no extractor to offer here.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class w_2 {

    private w_2() {
    }

    public static h_2[] b() {
        // Offers no extractor, whereas an ExoPlayer extractor's factory returns an array holding
        // one new extractor.
        return new h_2[0];
    }
}
