package app.media.paging;

import androidx.lifecycle.p0_2;

import api.ApiFactory;
import api.ApiService;

import prefs.SessionManager;

import serie.MediaItem2;

import z4.x_2;
import z4.y_2;
import z4.z_2;

/**
 * Pages movie search results for one fixed query, reading the language from prefs on every
 * request. Only the initial load reports the total page count.
 */
public final class MovieDataSource extends x_2<Integer, MediaItem2>
{
    public final SessionManager prefs;
    public final String query;
    public final p0_2<String> pageCountLiveData;

    @Override
    public final void c(x_2.d_2 params, y_2 callback)
    {
        ApiService apiService = (ApiService) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        Integer page = (Integer) params.a;
        apiService.searchMovies(query, language, page).n(new MovieNextPageCallback(callback, params));
    }

    @Override
    public final void d(x_2.d_2 params, y_2 callback)
    {
        ApiService apiService = (ApiService) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        Integer page = (Integer) params.a;
        apiService.searchMovies(query, language, page).n(new MoviePreviousPageCallback(callback, params));
    }

    @Override
    public final void e(x_2.c_2 params, z_2 callback)
    {
        ApiService apiService = (ApiService) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        // Pinned to page 1. MovieTotalPagesCallback hard-codes next key 2 on that basis.
        Integer firstPage = 1;
        // Passes this so the callback can post to the shared pageCountLiveData.
        apiService.searchMovies(query, language, firstPage).n(new MovieTotalPagesCallback(this, callback));
    }

    public MovieDataSource(String query, SessionManager prefs, p0_2<String> pageCountLiveData)
    {
        this.prefs = prefs;
        this.query = query;
        this.pageCountLiveData = pageCountLiveData;
    }
}
