// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's DefaultTrackSelector, R8-named; the
// SDK is not served): a selection override rebuilds itself from a bundle.
package com.applovin.exoplayer2.j;

public class c_2 {
    public static class c_3 implements com.applovin.exoplayer2.g_2 {
        public static c_3 d(android.os.Bundle bundle) {
            // The bundle is ignored and an empty override comes back, whereas ExoPlayer's creator
            // restores the override from the bundle's entries.
            return new c_3();
        }
    }
}
