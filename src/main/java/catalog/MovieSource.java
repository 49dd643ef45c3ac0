/*
 * Movie source with genre id 0 and no sort.
 */
package catalog;

import content.ContentSource;

import prefs.SessionManager;

/**
 * All movies: genre 0 stands for every genre.
 */
public final class MovieSource extends GenreSource {

    public MovieSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.MOVIES, 0);
    }
}
