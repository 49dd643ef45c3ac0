package app.media.paging;

import api.ApiFactory;
import api.ApiService;

import cast.CastMember;

import prefs.SessionManager;

import z4.x_2;
import z4.y_2;
import z4.z_2;

/**
 * Pages subtitle search results for one fixed query. The language is read from prefs on every
 * request, so a change applies to later pages.
 */
public final class PagedSubtitleSource extends x_2<Integer, CastMember>
{
    public final SessionManager prefs;
    public final String query;

    /**
     * Fetches the page at params.a, which NextPageCallback then follows with the next key.
     */
    @Override
    public final void c(x_2.d_2 params, y_2 callback)
    {
        ApiService apiService = (ApiService) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        Integer page = (Integer) params.a;
        apiService.searchSubtitles(query, language, page).n(new NextPageCallback(callback, params));
    }

    @Override
    public final void d(x_2.d_2 params, y_2 callback)
    {
        ApiService apiService = (ApiService) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        Integer page = (Integer) params.a;
        apiService.searchSubtitles(query, language, page).n(new PreviousPageCallback(callback, params));
    }

    @Override
    public final void e(x_2.c_2 params, z_2 callback)
    {
        ApiService apiService = (ApiService) ApiFactory.create();
        String language = prefs.getLanguage().isoCode;
        // InitialLoadCallback's fixed next key of 2 relies on this first page being 1.
        Integer firstPage = 1;
        apiService.searchSubtitles(query, language, firstPage).n(new InitialLoadCallback(callback));
    }

    public PagedSubtitleSource(String query, SessionManager prefs)
    {
        this.prefs = prefs;
        this.query = query;
    }
}
