// A stand-in for an Appodeal SDK internal (R8-named; the SDK is not served): an ad object callback.
package com.appodeal.ads.utils;

public final class o_2 {
    public interface b_2 {
        void a(com.appodeal.ads.l_2 adObject);
    }
}
