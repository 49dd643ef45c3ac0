/*
 * Paging factory holding everything one genre's requests need: the content API, the session, the
 * kind, the genre id and an optional sort. create() hands this object to a new GenrePageSource,
 * which calls page() for each key. page() then routes the request to the API call for the kind.
 */
package catalog;

import content.ContentSource;

import io.reactivex.rxjava3.core.Observable;

import model.GenrePage;

import paging.DataSource;

import prefs.SessionManager;

import serie.MediaItem2;

/**
 * The titles of one genre, a page at a time: movies, series, animes or live channels. Each create()
 * makes a new GenrePageSource over this genre.
 */
public abstract class GenreSource extends DataSource.Factory<Integer, MediaItem2> {
    /**
     * Kind values; page() sends MOVIES and any unlisted value down its default branch.
     */
    public static final int MOVIES = 0;
    public static final int ANIMES = 1;
    public static final int CHANNELS = 2;
    public static final int SERIES = 3;

    public final ContentSource api;
    public final SessionManager sessionManager;
    public final int kind;
    public final int genreId;
    /**
     * The order of the titles: "latest", "rating", "year" or "views"; null keeps the catalogue's
     * order.
     */
    public final String sort;

    /**
     * No sort given, so movie requests use the API overload without a sort argument.
     */
    protected GenreSource(ContentSource api, SessionManager sessionManager, int kind, int genreId) {
        this(api, sessionManager, kind, genreId, null);
    }

    protected GenreSource(ContentSource api, SessionManager sessionManager, int kind, int genreId, String sort) {
        this.api = api;
        this.sessionManager = sessionManager;
        this.kind = kind;
        this.genreId = genreId;
        this.sort = sort;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        // Every source made here shares this factory's API, session and settings.
        return new GenrePageSource(this);
    }

    /**
     * Page N (from 1) of this genre. The key is read from the settings on every request. Channels
     * come as one page.
     */
    public final Observable<GenrePage> page(int page) {
        // Read on every call, so a changed key takes effect from the next page request.
        String apiKey = sessionManager.getSettings().apiKey;
        switch (kind) {
            case ANIMES:
                return api.getAnimesByGenre(genreId, apiKey, page);
            case CHANNELS:
                // The page number is not sent, so any key loads the same channel list.
                return api.getChannelsByGenre(genreId, apiKey);
            case SERIES:
                // Series pass sort through even when it is null.
                return api.getSeriesByGenre(genreId, apiKey, page, sort);
            default:
                // Example: sort "year" calls the four-argument overload; null calls the
                // three-argument one.
                return sort == null ? api.getMoviesByGenre(genreId, apiKey, page) : api.getMoviesByGenre(genreId, apiKey, page, sort);
        }
    }
}
