package tmdb;

/**
 * The movie-metadata API, on its own Retrofit (TmdbClient, under the base URL's "tmdb/" path). The
 * metadata the screens show (credits, posters) comes through the backend's repository; no screen
 * asks this API anything of its own yet.
 */
public interface TmdbApi {
}
