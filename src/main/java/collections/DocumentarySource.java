/*
 * Movie genre source fixed to genre id 5, with no sort order.
 */
package collections;

import catalog.GenreSource;
import content.ContentSource;

import prefs.SessionManager;

/**
 * The documentaries (genre 5).
 */
public final class DocumentarySource extends GenreSource {

    public DocumentarySource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.MOVIES, 5);
    }
}
