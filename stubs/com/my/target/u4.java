// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): the ad-parameters listener.
package com.my.target;

import java.util.Map;

public class u4 {
    public interface a_2 {
        void a(Map adsData);
    }
}
