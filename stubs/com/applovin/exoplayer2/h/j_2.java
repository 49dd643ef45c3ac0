// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's LoadEventInfo, R8-named; the SDK is
// not served). No network.
package com.applovin.exoplayer2.h;

public final class j_2 {
}
