/*
 * Channel source fixed to channel genre 1; it loads a single page.
 */
package channels;

import catalog.GenreSource;
import content.ContentSource;

import prefs.SessionManager;

/**
 * The news channels (channel genre 1).
 */
public final class NewsSource extends GenreSource {

    public NewsSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.CHANNELS, 1);
    }
}
