// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's ExtractorsFactory, R8-named; the SDK
// is not served): the factory interface the holders implement. Nothing is extracted here.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] a(Uri uri, Map map);

    h_2[] createExtractors_2();
}
