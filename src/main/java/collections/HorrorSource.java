/*
 * Movie genre source fixed to genre id 7, with no sort order.
 */
package collections;

import catalog.GenreSource;
import content.ContentSource;

import prefs.SessionManager;

/**
 * The horror movies (genre 7).
 */
public final class HorrorSource extends GenreSource {

    public HorrorSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.MOVIES, 7);
    }
}
