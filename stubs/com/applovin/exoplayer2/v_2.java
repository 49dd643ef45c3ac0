// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's Format, R8-named; the SDK is not
// served). No network.
package com.applovin.exoplayer2;

public class v_2 implements g_2 {

    /**
     * The format a bundle describes (its Bundleable creator); the bundle's fields are not kept here.
     */
    public static v_2 b(android.os.Bundle bundle) {
        return new v_2();
    }
}
