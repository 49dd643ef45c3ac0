/*
 * OkHttp interceptor adding the api_key query parameter to each request when a non-empty key is
 * set; otherwise the request goes on unchanged.
 */
package tmdb;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each metadata request with the API key (the "api_key" query parameter) once the key is
 * known (TmdbClient.apiKey, from the settings), unless the request already carries one.
 */
public final class TmdbInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = TmdbClient.apiKey;
        if (key == null || key.isEmpty() || request.url().queryParameter("api_key") != null) {
            return chain.proceed(request);
        }
        // Example: with a key set, /movie/5 goes on as /movie/5?api_key= followed by the key;
        // other parameters are kept.
        HttpUrl url = request.url().newBuilder().addQueryParameter("api_key", key).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
