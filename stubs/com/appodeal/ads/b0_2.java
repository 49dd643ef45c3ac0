// A stand-in for an Appodeal SDK internal (R8-named; the SDK is not served): an ad unit's step once
// its ad object is ready. Nothing is loaded or shown.
package com.appodeal.ads;

public class b0_2 {
    public static void a(b0_2 unit, r_2 request, l_2 adObject) {
    }
}
