// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's subtitle decoder, R8-named; the SDK
// is not served): a released output buffer is taken back. Nothing is decoded.
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
