/*
 * Integer-keyed paging source of MediaItem2 lists fetched with MovieApi.getMoviesPage. Each load
 * reads the profile id from the session at request time and enqueues the call. An observer then
 * delivers the results to the paging callback asynchronously.
 */
package app.paging;

import movies.MovieApi;
import paging.InitialLoadCallback;
import paging.LoadCallback;
import paging.PageKeyedDataSource;
import prefs.SessionManager;
import serie.MediaItem2;

public final class MoviePageDataSource extends PageKeyedDataSource<Integer, MediaItem2> {
    public final MovieApi api;
    public final SessionManager repository;

    @Override
    public final void loadBefore(LoadParams loadParams, LoadCallback loadCallback) {
        // Requests the page at the given key; NextPageObserver then reports null for key 1 and
        // otherwise a key derived from it.
        this.api.getMoviesPage(this.repository.getProfile().profileId, ((Integer) loadParams.key).intValue()).enqueue(new NextPageObserver(loadCallback, loadParams));
    }

    public MoviePageDataSource(MovieApi movieApi, SessionManager sessionManager) {
        this.api = movieApi;
        this.repository = sessionManager;
    }

    @Override
    public final void loadInitial(LoadInitialParams loadInitialParams, InitialLoadCallback initialLoadCallback) {
        Integer num = 1;
        this.api.getMoviesPage(this.repository.getProfile().profileId, num.intValue()).enqueue(new InitialLoadObserver(initialLoadCallback));
    }

    @Override
    public final void loadAfter(LoadParams loadParams, LoadCallback loadCallback) {
        // Requests the page at the given key and lets PreviousPageObserver derive the key it
        // reports.
        this.api.getMoviesPage(this.repository.getProfile().profileId, ((Integer) loadParams.key).intValue()).enqueue(new PreviousPageObserver(loadCallback, loadParams));
    }
}
