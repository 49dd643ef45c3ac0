/*
 * Channel source fixed to channel genre 2; it loads a single page.
 */
package channels;

import catalog.GenreSource;
import content.ContentSource;

import prefs.SessionManager;

/**
 * The sports channels (channel genre 2).
 */
public final class SportsSource extends GenreSource {

    public SportsSource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.CHANNELS, 2);
    }
}
