/*
 * Builds a form-urlencoded POST asking the remote convert endpoint to convert one video. The key
 * and video id are sent as form fields, with a no-cache header.
 */
package app.network;

import app.http.request.TextRequest;
import dialogs.DialogAnimator;

import com.applovin.exoplayer2.a.x_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-urlencoded POST request that starts a conversion on tomp3.cc.
 */
public final class ConvertRequest extends TextRequest {

    /**
     * Sent as form field k; getParams reads both fields when the body is built, so both are fixed
     * at construction.
     */
    public final String key;
    public final String videoId;

    public ConvertRequest(x_2 queue,
                                         com.appodeal.ads.adapters.admob.rewarded_video.a_2 errorListener,
                                         String key, String videoId) {
        // Method code 1 is POST in Volley's Request.Method numbering.
        super(1, "https://tomp3.cc/api/ajax/convert?hl=en", queue, errorListener);
        this.key = key;
        this.videoId = videoId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return DialogAnimator.mapOf("cache-control", "no-cache",
                "content-type", "application/x-www-form-urlencoded");
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("k", key);
        params.put("vid", videoId);
        return params;
    }

    @Override
    public final String getBodyContentType() {
        // Matches the content-type header, so the header and the body encoding agree.
        return "application/x-www-form-urlencoded";
    }
}
