package app.media.paging;

import androidx.lifecycle.p0_2;

import prefs.SessionManager;

import serie.MediaItem2;

import z4.d_2;

/**
 * Each a() call builds a new MovieDataSource. All of them share one pageCountLiveData, so every
 * new initial load overwrites the same page count.
 */
public final class MovieSourceFactory extends d_2.b_2<Integer, MediaItem2>
{
    public final SessionManager prefs;
    public final String query;
    public final p0_2<String> pageCountLiveData;

    @Override
    public final d_2<Integer, MediaItem2> a()
    {
        MovieDataSource dataSource = new MovieDataSource(query, prefs, pageCountLiveData);
        return dataSource;
    }

    public MovieSourceFactory(String query, SessionManager prefs, p0_2<String> pageCountLiveData)
    {
        this.prefs = prefs;
        this.query = query;
        this.pageCountLiveData = pageCountLiveData;
    }
}
