/*
 * Builds a form-urlencoded POST that sends one search query to the remote search endpoint, with a
 * no-cache header. Errors go to the given CallbackAdapter, whose onErrorResponse reports them to a
 * quality dialog's listener.
 */
package app.network;

import app.callbacks.CallbackRouter;
import app.http.request.TextRequest;
import dialogs.DialogAnimator;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-urlencoded POST request that searches on tomp3.cc.
 */
public final class SearchRequest extends TextRequest {

    public final String query;

    public SearchRequest(CallbackRouter router, CallbackAdapter errorListener,
                                        String query) {
        super(1, "https://tomp3.cc/api/ajaxSearch/index", router, errorListener);
        this.query = query;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return DialogAnimator.mapOf("cache-control", "no-cache",
                "content-type", "application/x-www-form-urlencoded");
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The query is the only form field and is sent under the name query.
        params.put("query", query);
        return params;
    }

    @Override
    public final String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }
}
