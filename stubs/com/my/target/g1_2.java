// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): the ordering of scanned networks; all rank alike.
package com.my.target;

import android.net.wifi.ScanResult;

public class g1_2 {
    public static class e_2 {
        public static int a(ScanResult first, ScanResult second) {
            return 0;
        }
    }
}
