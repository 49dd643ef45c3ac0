package api;

import config.AdConfig2;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The app's backend, as Retrofit calls it. Paths are relative to network.ApiUrls' base URL.
 */
public interface BackendApi {

    /**
     * The settings come from a full URL, the one stored with the settings.
     */
    @GET
    Observable<ApiResponse> fetchSettings(@Url String url);

    @GET("api/ads")
    Observable<AdConfig2> fetchAdConfig();
}
