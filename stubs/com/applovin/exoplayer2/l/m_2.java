// Stand-in for an AppLovin SDK internal (its shaded ExoPlayer's FlagSet, R8-named; the SDK is not
// served).
package com.applovin.exoplayer2.l;

public final class m_2 {
}
