package tmdb;

/**
 * The movie-metadata API, on its own Retrofit (TmdbClient, under the base URL's "tmdb/" path). The
 * metadata the screens show (credits, posters) comes through the backend's repository, so it
 * declares no calls.
 */
public interface TmdbApi {
}
