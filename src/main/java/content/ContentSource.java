/*
 * Declares Retrofit GET endpoints that each emit one GenrePage of a genre's movies, series, animes
 * or channels, with the API key sent as the "key" query parameter.
 */
package content;

import io.reactivex.rxjava3.core.Observable;

import model.GenrePage;

import movies.MovieApi;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The catalogue by genre, as the genre lists page through it. Paths are relative to
 * network.ApiUrls' base URL.
 */
public interface ContentSource extends MovieApi {

    /**
     * Page N (from 1) of the movies of a genre, twelve a page.
     */
    @GET("api/genres/{id}/movies")
    Observable<GenrePage> getMoviesByGenre(@Path("id") int genreId, @Query("key") String apiKey, @Query("page") int page);

    /**
     * Pages the same way as the movie call, for series.
     */
    @GET("api/genres/{id}/series")
    Observable<GenrePage> getSeriesByGenre(@Path("id") int genreId, @Query("key") String apiKey, @Query("page") int page);

    /**
     * Pages the same way as the movie call, for animes.
     */
    @GET("api/genres/{id}/animes")
    Observable<GenrePage> getAnimesByGenre(@Path("id") int genreId, @Query("key") String apiKey, @Query("page") int page);

    /**
     * The first page of the live channels of a genre.
     */
    @GET("api/genres/{id}/channels")
    Observable<GenrePage> getChannelsByGenre(@Path("id") int genreId, @Query("key") String apiKey);

    /**
     * Page N (from 1) of the movies of a genre (0 for every genre) in a sort order: "latest"
     * (latest added first), "rating", "year" or "views" (highest first); null keeps the catalogue's
     * order.
     */
    @GET("api/genres/{id}/movies")
    Observable<GenrePage> getMoviesByGenre(@Path("id") int genreId, @Query("key") String apiKey, @Query("page") int page, @Query("sort") String sort);

    /**
     * The series counterpart of the sorted movie call. Retrofit leaves out a null query parameter,
     * so a null sort sends the same request as the unsorted overload.
     */
    @GET("api/genres/{id}/series")
    Observable<GenrePage> getSeriesByGenre(@Path("id") int genreId, @Query("key") String apiKey, @Query("page") int page, @Query("sort") String sort);
}
