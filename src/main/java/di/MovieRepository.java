/*
 * Holds the MovieApi passed to its constructor; callers use api directly.
 */
package di;

import movies.MovieApi;

/**
 * Reaches the movie endpoints through its api.
 */
public final class MovieRepository {

    public final MovieApi api;

    public MovieRepository(MovieApi api) {
        this.api = api;
    }
}
