package movies;

import model.MoviePageResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The movie endpoints of the backend. Paths are relative to network.ApiUrls' base URL.
 */
public interface MovieApi {

    /**
     * Page N (from 1) of the movies, twelve a page.
     */
    @GET("api/movies")
    Call<MoviePageResponse> getMoviesPage(@Query("profile") int profileId, @Query("page") int page);
}
