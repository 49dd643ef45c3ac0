package app.media.paging;

import cast.CastMember;

import prefs.SessionManager;

import paging.DataSource;

/**
 * Each create() call builds a new PagedSubtitleSource for the same query and prefs. No source is
 * reused.
 */
public final class SubtitleSourceFactory extends DataSource.Factory<Integer, CastMember>
{
    public final SessionManager prefs;
    public final String query;

    @Override
    public final DataSource<Integer, CastMember> create()
    {
        return new PagedSubtitleSource(query, prefs);
    }

    public SubtitleSourceFactory(String query, SessionManager prefs)
    {
        this.prefs = prefs;
        this.query = query;
    }
}
