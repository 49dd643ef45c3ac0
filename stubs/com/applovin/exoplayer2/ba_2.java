// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's Timeline, R8-named; the SDK is not
// served): a period rebuilds itself from a bundle.
package com.applovin.exoplayer2;

public class ba_2 {
    public static class a_2 implements g_2 {
        public static ba_2.a_2 b(android.os.Bundle bundle) {
            // The bundle is ignored and an empty period comes back, whereas ExoPlayer's
            // Timeline.Period creator restores its fields from the bundle.
            return new ba_2.a_2();
        }
    }
}
