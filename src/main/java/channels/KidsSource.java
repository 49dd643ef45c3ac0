/*
 * Channel source fixed to channel genre 3; it loads a single page.
 */
package channels;

import catalog.GenreSource;
import content.ContentSource;

import prefs.SessionManager;

/**
 * The kids' channels (channel genre 3).
 */
public final class KidsSource extends GenreSource {

    public KidsSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.CHANNELS, 3);
    }
}
