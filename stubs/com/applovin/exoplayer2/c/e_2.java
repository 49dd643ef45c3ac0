// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's DecoderCounters, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2.c;

public class e_2 {
}
