package com.zalmerix.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AnimeDao;
import dao.CastDao;
import dao.DownloadDao;
import dao.FavoriteDao;
import dao.GenreDao;
import dao.ResumeDao;
import dao.ResumeDaoImpl;
import dao.TitleDao;

/**
 * The database class Room's builder looks up by name (EasyPlexDatabase + "_Impl"), written by
 * hand: it creates the tables of the DAO implementations present and hands those out.
 */
public final class EasyPlexDatabase_Impl extends EasyPlexDatabase {

    private volatile ResumeDao resumeDao;

    private final TitleDao titleDao = new TitleDao() { };
    private final CastDao castDao = new CastDao() { };
    private final GenreDao genreDao = new GenreDao() { };
    private final FavoriteDao favoriteDao = new FavoriteDao() { };
    private final DownloadDao downloadDao = new DownloadDao() { };

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `resume` (`userResumeId` INTEGER NOT NULL, `tmdb` TEXT, `deviceId` TEXT, `resumeWindow` INTEGER, `resumePosition` INTEGER, `movieDuration` INTEGER, `type` TEXT, PRIMARY KEY(`userResumeId`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `resume`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                internalInitInvalidationTracker(db);
            }
        }, "easyplex-resume-1");
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(callback)
                        .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "resume");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `resume`");
    }

    @Override
    public ResumeDao historyDao() {
        if (resumeDao == null) {
            synchronized (this) {
                if (resumeDao == null) {
                    resumeDao = new ResumeDaoImpl(this);
                }
            }
        }
        return resumeDao;
    }

    /**
     * The animes table and its DAO implementation come with the anime screens.
     */
    @Override
    public AnimeDao animeDao() {
        throw new UnsupportedOperationException("AnimeDao has no implementation yet");
    }

    @Override
    public TitleDao titleDao() {
        return titleDao;
    }

    @Override
    public CastDao castDao() {
        return castDao;
    }

    @Override
    public GenreDao genreDao() {
        return genreDao;
    }

    @Override
    public FavoriteDao favoriteDao() {
        return favoriteDao;
    }

    @Override
    public DownloadDao downloadDao() {
        return downloadDao;
    }
}
