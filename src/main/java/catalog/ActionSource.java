/*
 * Movie genre source fixed to genre id 1, with no sort order.
 */
package catalog;

import content.ContentSource;

import prefs.SessionManager;

/**
 * The action movies (genre 1).
 */
public final class ActionSource extends GenreSource {

    public ActionSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.MOVIES, 1);
    }
}
