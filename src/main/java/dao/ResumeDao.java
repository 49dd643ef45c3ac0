package dao;

import androidx.lifecycle.LiveData;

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

    LiveData<DownloadState> findByTmdb(int tmdb);

    /** Whether a resume row of title tmdb is stored (the details screens' history button). */
    boolean isInHistory(int tmdb);
}
