// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's MP3 extractor, R8-named; the SDK is
// not served): f is the ID3 frame predicate that keeps the comment (COMM) and MPEG location lookup
// (MLLT) frames, as ExoPlayer's Mp3Extractor does.
package com.applovin.exoplayer2.e.f;

public final class d_2 {

    private d_2() {
    }

    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
