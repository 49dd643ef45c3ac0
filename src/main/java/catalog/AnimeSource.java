/*
 * Anime genre source fixed to genre id 4, with no sort order.
 */
package catalog;

import content.ContentSource;

import prefs.SessionManager;

/**
 * The animes of the animation genre (4).
 */
public final class AnimeSource extends GenreSource {

    public AnimeSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.ANIMES, 4);
    }
}
