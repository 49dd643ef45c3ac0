// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a banner loader with its listeners. Nothing is loaded.
package com.my.target;

import android.content.Context;

import java.util.Map;

public class q_2 {
    public interface b_2 {
        void a(p_2 banner, String error);
    }

    public static class a_2 {
        public static void c(Context context, j_2 params, a_2 listener, b_2 adListener, String placementId, Map adsData) {
        }
    }
}
