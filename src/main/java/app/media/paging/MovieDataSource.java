/*
 * Pages movie search results for one query, keyed by Integer page numbers starting at 1. Each load
 * builds a BackendApi through ApiFactory, reads the language ISO code from the session prefs, and
 * enqueues searchMovies asynchronously. A matching callback class then delivers the movies and the
 * neighbouring key. The initial load's callback also posts the total page count into
 * pageCountLiveData for the owner to observe.
 */
package app.media.paging;

import androidx.lifecycle.MutableLiveData;

import api.ApiFactory;
import api.BackendApi;

import prefs.SessionManager;

import serie.MediaItem2;

import paging.PageKeyedDataSource;
import paging.LoadCallback;
import paging.InitialLoadCallback;

public final class MovieDataSource extends PageKeyedDataSource<Integer, MediaItem2>
{
    public final SessionManager prefs;
    public final String query;
    /**
     * Receives the total page count as text, posted by MovieTotalPagesCallback after a successful
     * first page.
     */
    public final MutableLiveData<String> pageCountLiveData;

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback)
    {
        BackendApi apiService = (BackendApi) ApiFactory.create();
        // The language is read again on every load, so a change in prefs affects later pages
        // fetched by the same source.
        String language = prefs.getLanguage().isoCode;
        Integer page = (Integer) params.key;
        apiService.searchMovies(query, language, page).enqueue(new MovieNextPageCallback(callback, params));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback)
    {
        BackendApi apiService = (BackendApi) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        Integer page = (Integer) params.key;
        apiService.searchMovies(query, language, page).enqueue(new MoviePreviousPageCallback(callback, params));
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, InitialLoadCallback callback)
    {
        BackendApi apiService = (BackendApi) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        Integer firstPage = 1;
        apiService.searchMovies(query, language, firstPage).enqueue(new MovieTotalPagesCallback(this, callback));
    }

    public MovieDataSource(String query, SessionManager prefs, MutableLiveData<String> pageCountLiveData)
    {
        this.prefs = prefs;
        this.query = query;
        this.pageCountLiveData = pageCountLiveData;
    }
}
