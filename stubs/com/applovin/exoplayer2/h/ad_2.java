// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's TrackGroupArray, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2.h;

public class ad_2 {
}
