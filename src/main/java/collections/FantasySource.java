/*
 * Movie genre source fixed to genre id 6, with no sort order.
 */
package collections;

import catalog.GenreSource;
import content.ContentSource;

import prefs.SessionManager;

/**
 * The fantasy movies (genre 6).
 */
public final class FantasySource extends GenreSource {

    public FantasySource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.MOVIES, 6);
    }
}
