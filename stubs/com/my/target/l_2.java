// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): an ad load and its result listener. Nothing is loaded.
package com.my.target;

import android.content.Context;

import java.util.List;

public class l_2 {
    public interface b_2 {
        void a(o_2 result, String error);
    }

    public static void b(l_2 ad, b_2 listener, y4_2 config, List ads, q_2 loader, Context context, z6_2 source, p_2 banner, String error) {
    }

    public static void d(l_2 ad, y4_2 config, Context context, o_2 result, String error) {
    }
}
