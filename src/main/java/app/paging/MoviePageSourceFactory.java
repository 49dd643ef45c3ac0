/*
 * Factory that builds a new MoviePageDataSource on each create() call, sharing one MovieApi and
 * SessionManager, and publishes that source in sourceLiveData.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import movies.MovieApi;
import prefs.SessionManager;
import serie.MediaItem2;
import paging.DataSource;
import paging.PageKeyedDataSource;

public final class MoviePageSourceFactory extends DataSource.Factory {
    public final MovieApi api;
    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> sourceLiveData = new MutableLiveData<>();
    public final SessionManager repository;

    @Override
    public final DataSource create() {
        MoviePageDataSource source = new MoviePageDataSource(api, repository);
        // postValue may be called from any thread but delivers later on the main thread, so
        // observers can see the source only after create() has returned.
        sourceLiveData.postValue(source);
        return source;
    }

    public MoviePageSourceFactory(MovieApi movieApi, SessionManager sessionManager) {
        this.api = movieApi;
        this.repository = sessionManager;
    }
}
