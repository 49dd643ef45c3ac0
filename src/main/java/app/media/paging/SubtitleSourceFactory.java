package app.media.paging;

import cast.CastMember;

import prefs.SessionManager;

import z4.d_2;

/**
 * Each a() call builds a new PagedSubtitleSource for the same query and prefs. No source is
 * reused.
 */
public final class SubtitleSourceFactory extends d_2.b_2<Integer, CastMember>
{
    public final SessionManager prefs;
    public final String query;

    @Override
    public final d_2<Integer, CastMember> a()
    {
        return new PagedSubtitleSource(query, prefs);
    }

    public SubtitleSourceFactory(String query, SessionManager prefs)
    {
        this.prefs = prefs;
        this.query = query;
    }
}
