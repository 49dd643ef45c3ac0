// Stand-in for an R8-named internal of Appodeal's AdMob adapter (Appodeal is not served), used by
// app.network.ConvertRequest as its Volley error listener: the failure is only logged.
package com.appodeal.ads.adapters.admob.rewarded_video;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class a_2 implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("ConvertRequest", "Conversion request failed", error);
    }
}
