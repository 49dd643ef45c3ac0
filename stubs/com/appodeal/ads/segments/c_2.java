// Stand-in for an Appodeal SDK internal (a segment condition check, R8-named; the SDK is not
// served).
package com.appodeal.ads.segments;

public interface c_2 {
    boolean a(i condition, Object value);
}
