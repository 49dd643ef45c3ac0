// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's AudioAttributes, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2.m;

public class o_2 {
}
