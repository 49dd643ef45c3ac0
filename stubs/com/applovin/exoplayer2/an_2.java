// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's Player, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2;

public class an_2 {
    public static class a_2 {
    }

    public static class e_2 {
    }
}
