/*
 * Hand-built Room database. createOpenHelper gives RoomOpenHelper a version-2 delegate that
 * creates or drops five tables. Each DAO accessor hands out one shared instance, and the
 * SQL-backed ones are built lazily around this database. Room runs createAllTables when the file
 * is new and onOpen on every open. The tracker from createInvalidationTracker watches three of the
 * tables for observers.
 */
package com.zalmerix.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AnimeDao;
import dao.AnimeDaoImpl;
import dao.CastDao;
import dao.CastDaoImpl;
import dao.DownloadDao;
import dao.FavoriteDao;
import dao.FavoriteDaoImpl;
import dao.GenreDao;
import dao.ResumeDao;
import dao.ResumeDaoImpl;
import dao.StreamingDao;
import dao.StreamingDaoImpl;
import dao.TitleDao;

/**
 * The database class Room's builder looks up by name (EasyPlexDatabase + "_Impl"), written by
 * hand: it creates the tables of the DAO implementations present and hands those out.
 */
public final class EasyPlexDatabase_Impl extends EasyPlexDatabase {

    /**
     * Volatile so that a DAO published inside the synchronized block of its accessor is seen fully
     * built by threads that read it without the lock.
     */
    private volatile ResumeDao resumeDao;
    private volatile AnimeDao animeDao;
    private volatile CastDao castDao;

    /**
     * Built once with the database and never replaced; the anonymous bodies add no members of
     * their own.
     */
    private final TitleDao titleDao = new TitleDao() { };
    private final GenreDao genreDao = new GenreDao() { };
    private volatile FavoriteDao favoriteDao;
    private volatile StreamingDao streamingDao;
    private final DownloadDao downloadDao = new DownloadDao() { };

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room stores this version and the identity string with a new database and checks them on
        // every open. createAllTables runs only for a new file, and its CREATE TABLE IF NOT EXISTS
        // statements leave an existing table as it is. A changed column list therefore reaches old
        // databases only along with a new version and identity string.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `posterPath` TEXT, `backdropPath` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `streaming` (`id` INTEGER NOT NULL, `title` TEXT, `posterPath` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `resume` (`userResumeId` INTEGER NOT NULL, `tmdb` TEXT, `deviceId` TEXT, `resumeWindow` INTEGER, `resumePosition` INTEGER, `movieDuration` INTEGER, `type` TEXT, PRIMARY KEY(`userResumeId`))");
                // Every INTEGER or REAL column marked NOT NULL here, such as voteAverage, live or
                // resumePosition, rejects a null on insert, while hd and the TEXT columns accept
                // one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `animes` (`id` TEXT NOT NULL, `anime_tmdb_id` TEXT, `series_posterPath` TEXT, `series_name` TEXT, `deviceId` TEXT, `skiprecapStartIn` INTEGER, `hasrecap` INTEGER, `imdbExternalId` TEXT, `title` TEXT, `subtitle` TEXT, `type` TEXT, `substype` TEXT, `contentLength` INTEGER NOT NULL, `overview` TEXT, `genreName` TEXT, `linkpreview` TEXT, `minicover` TEXT, `backdropPath` TEXT, `previewPath` TEXT, `trailerUrl` TEXT, `voteAverage` REAL NOT NULL, `voteCount` TEXT, `live` INTEGER NOT NULL, `premuim` INTEGER NOT NULL, `newEpisodes` INTEGER NOT NULL, `userHistoryId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `hls` INTEGER NOT NULL, `streamhls` INTEGER NOT NULL, `link` TEXT, `embed` INTEGER NOT NULL, `youtubelink` INTEGER NOT NULL, `resumeWindow` INTEGER NOT NULL, `resumePosition` INTEGER NOT NULL, `isAnime` INTEGER NOT NULL, `popularity` TEXT, `views` TEXT, `status` TEXT, `substitles` TEXT, `seasons` TEXT, `runtime` TEXT, `releaseDate` TEXT, `genre` TEXT, `firstAirDate` TEXT, `trailerId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `hd` INTEGER, `downloads` TEXT, `videos` TEXT, `genres` TEXT, `cast` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` TEXT NOT NULL, `tmdbId` TEXT, `posterPath` TEXT, `title` TEXT, `type` TEXT, `userId` TEXT, `serieId` TEXT, `serieName` TEXT, `seriesName` TEXT, `seasonId` TEXT, `seasonNumber` TEXT, `episodeId` TEXT, `episodeName` TEXT, `episodeNumber` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // No table declares a foreign key, so the drop order is free.
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
                db.execSQL("DROP TABLE IF EXISTS `streaming`");
                db.execSQL("DROP TABLE IF EXISTS `resume`");
                db.execSQL("DROP TABLE IF EXISTS `animes`");
                db.execSQL("DROP TABLE IF EXISTS `history`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database, which the invalidation tracker's triggers need (as Room's own
                // generated code sets it).
                mDatabase = db;
                // Sets up the invalidation tracker on this connection; without it, observers of
                // the tracked tables would not hear of writes.
                internalInitInvalidationTracker(db);
            }
        }, "easyplex-resume-animes-history-2");
        // The configuration's factory and file name build the helper, with the RoomOpenHelper as
        // callback so its create, upgrade and identity checks run when the file opens.
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(callback)
                        .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only resume, animes and history are tracked, so writes to favorites or streaming notify
        // no observer.
        return new InvalidationTracker(this, "resume", "animes", "history");
    }

    @Override
    public void clearAllTables() {
        // Five separate DELETEs with no surrounding transaction: if one throws, tables emptied
        // before it stay empty and the rest keep their rows.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `favorites`");
        db.execSQL("DELETE FROM `streaming`");
        db.execSQL("DELETE FROM `resume`");
        db.execSQL("DELETE FROM `animes`");
        db.execSQL("DELETE FROM `history`");
    }

    @Override
    public ResumeDao historyDao() {
        // Double-checked locking: the unlocked read skips the lock once the DAO exists, and the
        // second read under the lock stops two threads from both building a ResumeDaoImpl.
        if (resumeDao == null) {
            synchronized (this) {
                if (resumeDao == null) {
                    resumeDao = new ResumeDaoImpl(this);
                }
            }
        }
        return resumeDao;
    }

    @Override
    public AnimeDao animeDao() {
        // Same lazy, locked creation as historyDao.
        if (animeDao == null) {
            synchronized (this) {
                if (animeDao == null) {
                    animeDao = new AnimeDaoImpl(this);
                }
            }
        }
        return animeDao;
    }

    @Override
    public TitleDao titleDao() {
        // Returns the one instance made with the database; nothing is built per call.
        return titleDao;
    }

    @Override
    public CastDao castDao() {
        if (castDao == null) {
            synchronized (this) {
                if (castDao == null) {
                    castDao = new CastDaoImpl(this);
                }
            }
        }
        return castDao;
    }

    @Override
    public GenreDao genreDao() {
        return genreDao;
    }

    @Override
    public FavoriteDao favoriteDao() {
        if (favoriteDao == null) {
            synchronized (this) {
                if (favoriteDao == null) {
                    favoriteDao = new FavoriteDaoImpl(this);
                }
            }
        }
        return favoriteDao;
    }

    @Override
    public StreamingDao streamingDao() {
        if (streamingDao == null) {
            synchronized (this) {
                if (streamingDao == null) {
                    streamingDao = new StreamingDaoImpl(this);
                }
            }
        }
        return streamingDao;
    }

    @Override
    public DownloadDao downloadDao() {
        return downloadDao;
    }
}
