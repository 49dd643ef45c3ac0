// Stand-in for explorestack's VAST VastRequest (com.explorestack:iab-vast, not served); no network.
// Fields and method under the names the app's app/vast classes use: a = request id, d = the VAST
// document to load, g = the request listener; d(...) loads at once and reports success.
package com.explorestack.iab.vast;

import android.content.Context;

import app.vast.VastLoadListener;
import app.vast.VastRequestListener;

public class VastRequest {
    public final String a;
    public String d;
    public VastRequestListener g;
    public boolean loaded;

    public VastRequest(String id) {
        this.a = id;
    }

    public void d(Context context, String document, VastLoadListener listener) {
        this.d = document;
        this.loaded = true;
        if (listener != null) {
            listener.onVastLoaded(this);
        }
    }
}
