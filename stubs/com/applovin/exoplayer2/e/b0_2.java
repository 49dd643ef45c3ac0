// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's ExtractorsFactory default,
// R8-outlined; the SDK is not served): the extractors for a uri are the factory's own.
package com.applovin.exoplayer2.e;

public final class b0_2 {
    public static h_2[] a(l_2 factory, android.net.Uri uri, java.util.Map map) {
        return factory.createExtractors_2();
    }
}
