package app.media.paging;

import androidx.lifecycle.MutableLiveData;

import prefs.SessionManager;

import serie.MediaItem2;

import paging.DataSource;

/**
 * Each create() call builds a new MovieDataSource. All of them share one pageCountLiveData, so every
 * new initial load overwrites the same page count.
 */
public final class MovieSourceFactory extends DataSource.Factory<Integer, MediaItem2>
{
    public final SessionManager prefs;
    public final String query;
    public final MutableLiveData<String> pageCountLiveData;

    @Override
    public final DataSource<Integer, MediaItem2> create()
    {
        MovieDataSource dataSource = new MovieDataSource(query, prefs, pageCountLiveData);
        return dataSource;
    }

    public MovieSourceFactory(String query, SessionManager prefs, MutableLiveData<String> pageCountLiveData)
    {
        this.prefs = prefs;
        this.query = query;
        this.pageCountLiveData = pageCountLiveData;
    }
}
