/*
 * Runs a GET for the builder's URL on a shared OkHttpClient and hands the outcome to a
 * ResponseCallback. A success status delivers the body text; any other status, or an I/O failure,
 * delivers an ANError. OkHttp calls back on its own thread, so every callback is posted to the
 * main looper.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;

import java.io.IOException;

import listeners.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A text request: its body, or the error, reaches the callback on the main thread.
 */
public class NetworkRequest<T extends NetworkRequest.RequestBuilder> {
    /**
     * One client for every request, so they share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public final RequestBuilder builder;

    public NetworkRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public void enqueue(ResponseCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(builder.url).get().build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Read on OkHttp's thread before the status check, because string() blocks and
                    // must finish before the close in finally.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onResponse(body));
                    } else {
                        // For example, a 404 reaches the callback as an ANError with the message
                        // "HTTP 404"; the body read above is dropped.
                        main.post(() -> callback.onError(new ANError("HTTP " + response.code())));
                    }
                } catch (IOException e) {
                    // A failure while reading the body takes the same path as a network failure.
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new ANError(e)));
            }
        });
    }

    public static class RequestBuilder<T extends RequestBuilder> {
        public final String url;

        public RequestBuilder(String url) {
            this.url = url;
        }
    }

    /** A GET of a page or source API. */
    public static class GetRequestBuilder<T extends GetRequestBuilder> extends RequestBuilder<T> {
        public GetRequestBuilder(String url) {
            super(url);
        }
    }

    /** A GET of a player config. */
    public static class ConfigRequestBuilder<T extends ConfigRequestBuilder> extends RequestBuilder<T> {
        public ConfigRequestBuilder(String url) {
            super(url);
        }
    }
}
