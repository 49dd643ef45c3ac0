// Stand-in for an AppLovin SDK internal (a Bundleable of its shaded ExoPlayer, R8-named; the SDK is
// not served): rebuilds itself from a bundle.
package com.applovin.exoplayer2;

public class p_2 implements g_2 {
    public static p_2 b(android.os.Bundle bundle) {
        // The bundle is ignored and an empty instance comes back, whereas ExoPlayer's Bundleable
        // creators rebuild the object's fields from the bundle's entries.
        return new p_2();
    }
}
