// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's Extractor, R8-named; the SDK is not
// served).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
