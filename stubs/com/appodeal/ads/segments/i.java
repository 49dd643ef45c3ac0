// Stand-in for an Appodeal SDK internal (a segment condition, R8-named; the SDK is not served).
package com.appodeal.ads.segments;

public class i {
}
