// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's Metadata, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2.g;

public class a_2 {
}
