/*
 * Movie genre source fixed to genre id 8, with no sort order.
 */
package collections;

import catalog.GenreSource;
import content.ContentSource;

import prefs.SessionManager;

/**
 * The thrillers (genre 8).
 */
public final class ThrillerSource extends GenreSource {

    public ThrillerSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.MOVIES, 8);
    }
}
