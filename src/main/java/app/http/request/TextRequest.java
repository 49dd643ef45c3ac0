/*
 * Wraps Volley's string request so the response text goes either to a ResultConsumer's
 * parseVideoLinks or to a plain consumer, while errors always go to the error listener.
 */
package app.http.request;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import results.ResultConsumer;

/**
 * A Volley request whose answer is text: the text goes to the listener (which reads what it needs
 * out of it), a failure to the error listener. Subclasses give the headers and the form body.
 */
public class TextRequest extends StringRequest {
    public final ResultConsumer listener;

    public TextRequest(int method, String url, ResultConsumer listener, Response.ErrorListener errorListener) {
        super(method, url, listener::parseVideoLinks, errorListener);
        this.listener = listener;
    }

    /** A request whose text goes to a consumer (the conversion request's). */
    public TextRequest(int method, String url, functions.Consumer<String> consumer, Response.ErrorListener errorListener) {
        super(method, url, consumer::accept, errorListener);
        // This form has no ResultConsumer, so listener is null and code reading it must check.
        this.listener = null;
    }
}
