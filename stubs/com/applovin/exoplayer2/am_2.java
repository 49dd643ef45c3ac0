// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's MediaMetadata, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2;

public class am_2 implements g_2 {
    public static am_2 b(android.os.Bundle bundle) {
        // The bundle is ignored and an empty instance comes back, whereas ExoPlayer's Bundleable
        // creators rebuild the object's fields from the bundle's entries.
        return new am_2();
    }
}
