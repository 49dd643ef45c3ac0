/*
 * Declares the Room database as an abstract class; each abstract method returns one data access
 * object, and Room generates the implementation.
 */
package com.zalmerix.data.local;

import androidx.room.RoomDatabase;

import dao.AnimeDao;
import dao.CastDao;
import dao.DownloadDao;
import dao.FavoriteDao;
import dao.GenreDao;
import dao.ResumeDao;
import dao.StreamingDao;
import dao.TitleDao;

public abstract class EasyPlexDatabase extends RoomDatabase {

    public abstract TitleDao titleDao();
    public abstract AnimeDao animeDao();
    public abstract CastDao castDao();
    public abstract GenreDao genreDao();
    /**
     * The ResumeDao is reached through the method named historyDao.
     */
    public abstract ResumeDao historyDao();
    public abstract FavoriteDao favoriteDao();
    public abstract DownloadDao downloadDao();
    /** The live channels of the local watchlist. */
    public abstract StreamingDao streamingDao();

}
