/*
 * Pages subtitle search results for one query in the same way as the movie source, with Integer
 * page keys starting at 1. Every load creates a BackendApi through ApiFactory, reads the current
 * language code, and enqueues searchSubtitles with a callback that hands back the results and the
 * neighbouring key. Unlike the movie source, it reports no total page count.
 */
package app.media.paging;

import api.ApiFactory;
import api.BackendApi;

import cast.CastMember;

import prefs.SessionManager;

import paging.PageKeyedDataSource;
import paging.LoadCallback;

public final class PagedSubtitleSource extends PageKeyedDataSource<Integer, CastMember>
{
    public final SessionManager prefs;
    public final String query;

    /**
     * Fetches the page at params.key, which NextPageCallback then follows with the next key.
     */
    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback)
    {
        BackendApi apiService = (BackendApi) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        Integer page = (Integer) params.key;
        apiService.searchSubtitles(query, language, page).enqueue(new NextPageCallback(callback, params));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback)
    {
        BackendApi apiService = (BackendApi) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        Integer page = (Integer) params.key;
        // PreviousPageCallback derives the earlier key from these same params and gives null once
        // the key is 1.
        apiService.searchSubtitles(query, language, page).enqueue(new PreviousPageCallback(callback, params));
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, paging.InitialLoadCallback callback)
    {
        BackendApi apiService = (BackendApi) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        Integer firstPage = 1;
        // Page 1 is requested here while InitialLoadCallback hardcodes 2 as the next key, so
        // changing one requires changing the other.
        apiService.searchSubtitles(query, language, firstPage).enqueue(new InitialLoadCallback(callback));
    }

    public PagedSubtitleSource(String query, SessionManager prefs)
    {
        this.prefs = prefs;
        this.query = query;
    }
}
