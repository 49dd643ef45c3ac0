// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's Bundleable and its Creator,
// R8-named; the SDK is not served).
package com.applovin.exoplayer2;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle_2(android.os.Bundle bundle);
    }
}
