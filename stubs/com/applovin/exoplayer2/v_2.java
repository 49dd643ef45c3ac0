// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's Format, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2;

public class v_2 {
}
