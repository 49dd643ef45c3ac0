package dao;

import androidx.room.z_2;

import download.DownloadState;

/**
 * Data access for the resume table. Inserting a row that already exists replaces it.
 */
public interface ResumeDao {

    /* ---------- INSERT / REPLACE ---------- */
    void insert(DownloadState user_resume);

    /* ---------- CLEAR ---------- */
    void clearAll();

    /* ---------- LIVE QUERY ---------- */

    z_2 findByTmdb(int tmdb);
}
