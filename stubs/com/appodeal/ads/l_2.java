// A stand-in for an Appodeal SDK internal (R8-named; the SDK is not served): an ad object.
package com.appodeal.ads;

public class l_2 {
}
