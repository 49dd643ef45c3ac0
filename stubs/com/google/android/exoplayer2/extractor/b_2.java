// Stand-in for an R8-named internal of the (AppLovin-shaded) ExtractorsFactory: a(factory, uri,
// headers) is the interface's default createExtractors(uri, headers), which ignores both and asks
// the factory for its extractors; b() is a factory with no extractors to offer.
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public final class b_2 {

    private b_2() {
    }

    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static Extractor[] b() {
        return new Extractor[0];
    }
}
