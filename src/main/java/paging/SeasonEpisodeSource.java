/*
 * Pages a season's episodes for androidx.paging by page number. loadInitial fetches page 1 and
 * loadAfter the page named by its key; each reports the following number as the next key until a
 * page comes back empty. The API key is read from the session's settings on every fetch.
 */
package paging;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

import ad.AdSlot;
import api.BackendApi;
import model.Episode;
import prefs.SessionManager;

/**
 * The episodes of one season, a page at a time (pages 1, 2 ...), as the backend lists them. The
 * loads run on the paged list's fetch thread, so each waits for its page; a failed page ends the
 * list there.
 */
public final class SeasonEpisodeSource extends PageKeyedDataSource<Integer, Episode> {
    public final BackendApi api;
    public final SessionManager sessionManager;
    public final String seasonKey;

    public SeasonEpisodeSource(BackendApi api, SessionManager sessionManager, String seasonKey) {
        this.api = api;
        this.sessionManager = sessionManager;
        this.seasonKey = seasonKey;
    }

    /** The episodes of page, or none when the request fails. */
    public List<Episode> page(int page) {
        try {
            // blockingFirst waits on the calling thread for the request's first emission; a failed
            // request comes out as a RuntimeException.
            AdSlot slot = api.getSeasonEpisodes(seasonKey, page, sessionManager.getSettings().apiKey).blockingFirst();
            return slot.getEpisodes() != null ? slot.getEpisodes() : new ArrayList<>();
        } catch (RuntimeException e) {
            // The caller cannot tell this from a truly empty page; both give a null next key
            // below.
            return new ArrayList<>();
        }
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Episode> callback) {
        List<Episode> episodes = page(1);
        // There is no previous key because page 1 is first. A non-empty page 1 names 2 as the next
        // key, while an empty one ends the list at once.
        callback.onResult(episodes, null, episodes.isEmpty() ? null : 2);
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Episode> callback) {
        // Loading starts at the first page, so there is never a page before.
        callback.onResult(new ArrayList<>(), null);
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Episode> callback) {
        List<Episode> episodes = page(params.key);
        // For example, key 3 with results reports 4 next, while an empty page 3 reports null, so
        // no further loads follow.
        callback.onResult(episodes, episodes.isEmpty() ? null : params.key + 1);
    }

    /** Makes a fresh source for the season each time the list is (re)built. */
    public static final class Factory extends DataSource.Factory<Integer, Episode> {
        public final BackendApi api;
        public final SessionManager sessionManager;
        public final String seasonKey;

        public Factory(BackendApi api, SessionManager sessionManager, String seasonKey) {
            this.api = api;
            this.sessionManager = sessionManager;
            this.seasonKey = seasonKey;
        }

        /**
         * A new instance is needed because the library never reuses an invalidated source.
         */
        @Override
        public DataSource<Integer, Episode> create() {
            return new SeasonEpisodeSource(api, sessionManager, seasonKey);
        }
    }
}
