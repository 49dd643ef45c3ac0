/*
 * Movie genre source fixed to genre id 10, with no sort order.
 */
package catalog;

import content.ContentSource;

import prefs.SessionManager;

/**
 * The romance movies (genre 10).
 */
public final class RomanceSource extends GenreSource {

    public RomanceSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.MOVIES, 10);
    }
}
