/*
 * Holds the ShowApi passed to its constructor for callers to use.
 */
package di;

import shows.ShowApi;

/**
 * Reaches the show endpoints through its api.
 */
public final class ShowRepository {

    public final ShowApi api;

    public ShowRepository(ShowApi api) {
        this.api = api;
    }
}
