/*
 * Gathers the backend API, the stored settings and the local database's DAOs behind one object,
 * under the several field names different callers use. The two-argument constructor sets only the
 * API aliases and the settings; the four-argument one chains to it and then fills the DAO, token
 * and download-record fields, so the local-table methods need that constructor. Remote reads
 * return the API's Observable unsubscribed and read the API key from the settings at call time.
 * Local reads return LiveData from the resume, history and favourite tables, and writes go
 * straight to the DAOs on the caller's thread.
 */
package repository;

import api.BackendApi;

import download.ResultStatus;

import genre.GenreList;

import genres.GenresResponse;

import androidx.lifecycle.LiveData;

import com.zalmerix.data.local.EasyPlexDatabase;

import dao.AnimeDao;
import dao.CastDao;
import dao.FavoriteDao;
import dao.ResumeDao;
import dao.StreamingDao;

import download.DownloadState;

import io.reactivex.rxjava3.core.Observable;

import prefs.SessionManager;
import prefs.TokenPrefs;

import java.util.List;

import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * The catalogue side of the backend, as the view models and screens reach it. The callers name
 * the backend api, apiService or streaming; all three are the one backend API.
 */
public final class AppRepository {

    public final BackendApi api;
    public final BackendApi apiService;
    public final BackendApi streaming;
    /** The stored settings, read when a request is built; settings is the same store. */
    public final SessionManager session;
    public final SessionManager settings;

    /**
     * Points every backend alias (api, apiService, streaming, subtitlesApi) at the one instance
     * and both settings names at session; every database field stays null.
     */
    public AppRepository(BackendApi api, SessionManager session) {
        this.api = api;
        this.apiService = api;
        this.streaming = api;
        this.session = session;
        this.settings = session;
        // subtitlesApi is final and declared further down, so it must be assigned here; the
        // four-argument constructor reaches it only through this call.
        this.subtitlesApi = api;
    }

    public Observable<GenreList> getGenres() {
        return api.getGenres();
    }

    // The player screen's reads.

    /** The subtitle search, a part of the one backend API. */
    public final BackendApi subtitlesApi;

    /** The genres the player's browse panels list, read with the stored key. */
    public Observable<GenresResponse> getPlayerData() {
        // The key is read from the settings on each call, so a key changed after start-up goes
        // with the next request.
        return api.getPlayerGenres(session.getSettings().apiKey);
    }

    // The stores and services the screens and adapters reach through the repository.
    /** The stored settings under the names the adapters use; the same store as session. */
    public SessionManager sessionManager;
    public SessionManager settingsManager;
    /** The backend API under the names the account and credits calls use. */
    public BackendApi requestInterface;
    public BackendApi tmdbService;
    public TokenPrefs tokenManager;
    /** The media records of the downloads. */
    public DownloadRequestStore dataSource;
    public AnimeDao animeDao;
    public FavoriteDao favoritesDao;
    /** Where playback of each title stopped (the resume table). */
    public ResumeDao resumeDao;

    public AppRepository(BackendApi api, SessionManager session, EasyPlexDatabase database, TokenPrefs tokenManager) {
        // Chaining first sets the API and settings fields; the lines after it only add aliases,
        // DAOs and stores.
        this(api, session);
        this.sessionManager = session;
        this.settingsManager = session;
        // historyDao, playbackStore and resumeDao all come from database.historyDao(), so resume
        // reads and writes reach the same table whichever name a caller uses.
        this.historyDao = database.historyDao();
        this.playbackStore = historyDao;
        // store and syncTask are one Store, so starting either refreshes the same table observers.
        this.store = new Store(database);
        this.syncTask = store;
        this.requestInterface = api;
        this.tmdbService = api;
        this.tokenManager = tokenManager;
        this.database = database;
        // dao, movieStorage and serieStorage share one favoriteDao() result; favoritesDao, which
        // addMovie, addSerie and clearMyList use, comes from a separate call on the same database.
        this.dao = database.favoriteDao();
        this.movieStorage = dao;
        this.serieStorage = dao;
        this.streamingDao = database.streamingDao();
        this.streamFavoritesDao = streamingDao;
        // The download records are kept in the settings' own SharedPreferences, under
        // DownloadRequestStore's key prefix.
        this.dataSource = new DownloadRequestStore(session.prefs);
        this.animeDao = database.animeDao();
        this.favoritesDao = database.favoriteDao();
        this.resumeDao = database.historyDao();
        // mediaDao and recordStore share the one castDao() result that holds the watch history.
        this.mediaDao = database.castDao();
        this.recordStore = mediaDao;
    }

    /**
     * The stored resume row of episode id, kept up to date.
     */
    public LiveData<DownloadState> observeEpisode(Integer id) {
        // This is the same findByTmdb query as getCachedSources, getEpisodeStreams and
        // getResumeById; locally the id is the Integer key, while the remote variants take it as a
        // String.
        return resumeDao.findByTmdb(id);
    }

    /**
     * The resume row of episode id as the backend has it.
     */
    public Observable<DownloadState> fetchEpisode(String id, String apiKey) {
        // fetchEpisode, fetchSources and getEpisodeStreamsRemote send the same request; the caller
        // passes the API key, unlike getDetails, which reads it from the settings.
        return api.getEpisodeResume(id, apiKey);
    }

    /**
     * The stored resume row of episode id (the player's episode list reads its progress bar).
     */
    public LiveData<DownloadState> getCachedSources(Integer id) {
        return resumeDao.findByTmdb(id);
    }

    public Observable<DownloadState> fetchSources(String id, String apiKey) {
        return api.getEpisodeResume(id, apiKey);
    }

    /**
     * The stored resume row of the episode id of a series screen (its progress on the episode
     * row).
     */
    public LiveData<DownloadState> getEpisodeStreams(Integer id) {
        return resumeDao.findByTmdb(id);
    }

    public Observable<DownloadState> getEpisodeStreamsRemote(String id, String apiKey) {
        return api.getEpisodeResume(id, apiKey);
    }

    /** A series with its seasons and sources; the featured row's details. */
    public Observable<MediaItem2> getDetails(String id) {
        // getDetails, getSerieById and checkAccess(String) send the same series request.
        return api.getSerieDetails(id, session.getSettings().getApiKey());
    }

    public Observable<MediaItem2> getSerieById(String id) {
        return api.getSerieDetails(id, session.getSettings().getApiKey());
    }

    public Observable<MediaItem2> getAnimeById(String id) {
        // The anime and movie lookups follow the series one and differ only in the API method they
        // call.
        return api.getAnimeDetails(id, session.getSettings().getApiKey());
    }

    public Observable<MediaItem2> getMovieById(String id) {
        return api.getMovieDetails(id, session.getSettings().getApiKey());
    }

    /** Puts a title on the signed-in user's list. */
    public Observable<ResultStatus> addWatchlist(String id) {
        // Only the title id goes into the call; the user is not passed here.
        return api.addFavorite(id);
    }

    /** Takes a title off the signed-in user's list; the key is the settings' one. */
    public Observable<ResultStatus> removeWatchlist(String id, String key) {
        // Sends the same request as deleteItem.
        return api.removeFavorite(id);
    }

    /**
     * Takes the title off the signed-in user's list (the saved-items cards).
     */
    public Observable<ResultStatus> deleteItem(String id) {
        return api.removeFavorite(id);
    }

    // The resume table as the settings screen and the episode menus reach it.

    /** Forgets where playback of every title stopped (the settings' clear-history action). */
    public void clearHistory() {
        // Empties the resume table only; the watch history in mediaDao and the favourites stay.
        resumeDao.clearAll();
    }

    /** The stored resume row of episode id (the episode menu's progress). */
    public LiveData<DownloadState> getResumeById(Integer id) {
        return resumeDao.findByTmdb(id);
    }

    /**
     * Stores where playback of a title stopped (the resume table); runs on the caller's thread,
     * which must not be the main one.
     */
    public void save(DownloadState state) {
        // Java picks the save overload by the argument's static type: a DownloadState goes to the
        // resume table, a CastMediaRequest to the watch history.
        resumeDao.insert(state);
    }

    // The watch history (the continue-watching row), as the rows and the players save and read it.
    /** The history rows; the episode rows name them recordStore. */
    public CastDao mediaDao;
    public CastDao recordStore;

    /** Saves a played title in the watch history; a title saved again moves to the end. */
    public void save(CastMediaRequest item) {
        // save, addMedia and addSerie(CastMediaRequest) all insert into the history; addSerie with
        // a SerieItem goes to the favourites instead, again chosen by argument type.
        mediaDao.insert(item);
    }

    public void addMedia(CastMediaRequest item) {
        mediaDao.insert(item);
    }

    public void addSerie(CastMediaRequest item) {
        mediaDao.insert(item);
    }

    public void deleteHistory(CastMediaRequest item) {
        // Both overloads delete by getId(), so a MediaItem2 removes the history row that carries
        // the same id.
        mediaDao.deleteById(item.getId());
    }

    public void deleteHistory(MediaItem2 item) {
        mediaDao.deleteById(item.getId());
    }

    /** The watch history, oldest first, kept up to date. */
    public LiveData<List<CastMediaRequest>> getHistory() {
        return mediaDao.getAll();
    }

    // The local watchlist: titles (favorites table), live channels (streaming) and animes.

    public EasyPlexDatabase database;
    /** The favourite titles under the names the details screens and view models use. */
    public FavoriteDao dao;
    public FavoriteDao movieStorage;
    public FavoriteDao serieStorage;
    /** The favourite live channels. */
    public StreamingDao streamingDao;
    public StreamingDao streamFavoritesDao;

    /** Puts the movie on the local watchlist. */
    public void addMovie(MediaItem2 movie) {
        // Writes through favoritesDao, not dao; both are favourite DAOs of the same database.
        favoritesDao.insert(movie);
    }

    /** Puts the series on the local watchlist. */
    public void addSerie(serie.SerieItem serie) {
        favoritesDao.insert(serie);
    }

    /** Empties the local watchlist: titles, live channels and animes. */
    public void clearMyList() {
        // The three deletions commit together; if one throws, the transaction is rolled back and
        // none of them is kept.
        database.runInTransaction(() -> {
            favoritesDao.deleteAll();
            streamingDao.deleteAll();
            // The anime rows are deleted with a raw statement on the writable database, so it runs
            // on the connection that holds the transaction.
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM animes");
        });
    }

    /** A series with its seasons and their sources, to check that its episode can play. */
    public Observable<MediaItem2> checkAccess(String id) {
        // Same as getSerieById.
        return getSerieById(id);
    }

    /**
     * A movie with its sources, to check that the signed-in user userId may play it (the token
     * the API sends names the user).
     */
    public Observable<MediaItem2> checkAccess(String id, Integer userId) {
        // Same as getMovieById, with the settings' key sent along.
        return getMovieById(id);
    }

    // The resume table under the names the details screens and the player use, and the local tables' refresh.
    public ResumeDao historyDao;
    public ResumeDao playbackStore;
    public Store store;
    /** The store under the name the navigation holder starts it by. */
    public Store syncTask;

    /** The local tables; refresh has their observers re-read what changed, on the caller's thread. */
    public static final class Store {
        /**
         * Only code in the repository package can build a Store, since the constructor is
         * package-private.
         */
        public final EasyPlexDatabase database;

        Store(EasyPlexDatabase database) {
            this.database = database;
        }

        public void refresh() {
            // Runs the change check and notifies observers of changed tables before returning, so
            // the calling thread waits on a database query.
            database.getInvalidationTracker().refreshVersionsSync();
        }

        /** The same check, run in the background (the repository's sync task). */
        public void start() {
            // Returns at once; the same check runs on the database's query executor.
            database.getInvalidationTracker().refreshVersionsAsync();
        }
    }
}
