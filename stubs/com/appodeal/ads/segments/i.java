// Stand-in for an Appodeal SDK internal (a segment rule, R8-named; Appodeal is not served).
package com.appodeal.ads.segments;

public class i {
}
