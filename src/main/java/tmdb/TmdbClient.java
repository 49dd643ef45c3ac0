/*
 * Static holder of the metadata client: an OkHttp client with 30-second connect and read timeouts,
 * a Retrofit whose base URL is read from ApiUrls once when the class initializes, and a shared
 * Retrofit built from both. createApi makes the TmdbApi proxy from whatever retrofit holds at the
 * call.
 */
package tmdb;

import java.util.concurrent.TimeUnit;

import network.ApiUrls;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The metadata API's shared client: one OkHttp client (30-second timeouts) and the Retrofit on the
 * base URL's "tmdb/" path (Gson bodies, RxJava 3 calls). The di providers sign it with the
 * TmdbInterceptor and make the API from it.
 */
public final class TmdbClient {

    /** The metadata API key, set once the settings are known; requests go unsigned before. */
    public static volatile String apiKey;

    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /** The shared client's builder, to which the signing interceptor is added once. */
    public static final OkHttpClient.Builder tmdbClientBuilder = httpClient.newBuilder();
    public static final TmdbInterceptor interceptor = new TmdbInterceptor();
    /** The Retrofit without a client of its own (each caller sets one). */
    public static final Retrofit baseRetrofit = new Retrofit.Builder()
            .baseUrl(ApiUrls.getBaseUrl() + "tmdb/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
    public static final Retrofit.Builder retrofitBuilder = baseRetrofit.newBuilder().client(httpClient);
    /** The shared Retrofit, rebuilt when the shared client changes. */
    public static volatile Retrofit retrofit = retrofitBuilder.build();

    private TmdbClient() {
    }

    /**
     * Returns Object, so callers cast it to TmdbApi.
     */
    public static Object createApi() {
        return retrofit.create(TmdbApi.class);
    }
}
