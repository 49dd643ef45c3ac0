/*
 * Forwards catalogue searches and series-detail requests to the backend API; the second
 * constructor also builds an EpisodeDao over the local database. Both methods return the API's
 * Observable untouched, so nothing is sent until the caller subscribes, and the caller picks the
 * threads.
 */
package repository;

import api.BackendApi;

import com.zalmerix.data.local.EasyPlexDatabase;

import dao.EpisodeDao;
import dao.EpisodeDaoImpl;

import io.reactivex.rxjava3.core.Observable;

import serie.MediaItem2;

/**
 * The catalogue search of the backend.
 */
public final class AdRepository {

    public final BackendApi api;

    public AdRepository(BackendApi api) {
        this.api = api;
    }

    /** The watch history's episodes, which the episode rows delete from. */
    public EpisodeDao dao;

    public AdRepository(BackendApi api, EasyPlexDatabase database) {
        // Chains to the one-argument constructor first, so api is set before the DAO is built;
        // with that constructor alone, dao stays null.
        this(api);
        this.dao = new EpisodeDaoImpl(database);
    }

    /**
     * The first title whose name holds the query.
     */
    public Observable<MediaItem2> search(String query) {
        return api.search(query);
    }

    /**
     * A title with its seasons and their sources, to check that it can play (this repository
     * holds no settings, so the request goes without their key).
     */
    public Observable<MediaItem2> getMediaAccess(String id) {
        return api.getSerieDetails(id, null);
    }
}
