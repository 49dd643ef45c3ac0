// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's TrackSelectionArray, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2.j;

public class h_2 {
}
