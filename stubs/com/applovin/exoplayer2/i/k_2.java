// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's subtitle output buffer, R8-named;
// the SDK is not served).
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i {
}
