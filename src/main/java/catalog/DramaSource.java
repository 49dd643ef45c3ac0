/*
 * Movie genre source fixed to genre id 2, with no sort order.
 */
package catalog;

import content.ContentSource;

import prefs.SessionManager;

/**
 * The drama movies (genre 2).
 */
public final class DramaSource extends GenreSource {

    public DramaSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.MOVIES, 2);
    }
}
