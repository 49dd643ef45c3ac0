// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's PlaybackParameters, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2;

public class ac_2 {
}
