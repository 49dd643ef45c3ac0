package collections;

import catalog.GenreSource;
import content.ContentSource;

import prefs.SessionManager;

/**
 * The science-fiction movies (genre 9), under the name GenresViewModel gives it.
 */
public final class VungleLoadCallback extends GenreSource {

    public VungleLoadCallback(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.MOVIES, 9);
    }
}
