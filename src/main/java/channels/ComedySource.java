/*
 * Channel source fixed to channel genre 4; it loads a single page.
 */
package channels;

import catalog.GenreSource;
import content.ContentSource;

import prefs.SessionManager;

/**
 * The comedy channels (channel genre 4).
 */
public final class ComedySource extends GenreSource {

    public ComedySource(ContentSource api, SessionManager sessionManager) {
        super(api, sessionManager, GenreSource.CHANNELS, 4);
    }
}
