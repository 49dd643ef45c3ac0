// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's ExtractorsFactory, R8-named; the
// SDK is not served).
package com.applovin.exoplayer2.e;

public interface l_2 {
    h_2[] createExtractors_2();

    h_2[] a(android.net.Uri uri, java.util.Map map);
}
