// A stand-in for a myTarget SDK class (the SDK is not served): an in-stream ad and its load result. Nothing plays.
package com.my.target.instreamads;

import com.my.target.r2_2;

public class InstreamAudioAd {
    public static void a(InstreamAudioAd ad, r2_2 result, String error) {
    }
}
