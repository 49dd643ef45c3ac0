// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's AnalyticsListener, R8-named; the SDK
// is not served), with its event time and events. No network.
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 {
    }

    final class b_3 {
    }
}
