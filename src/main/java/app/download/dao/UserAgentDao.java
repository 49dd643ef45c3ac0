/*
 * Declares storage for UserAgent rows: single and batch insert, single delete, and a LiveData of
 * the full list.
 */
package app.download.dao;

import androidx.lifecycle.LiveData;

import entity.UserAgent;

import java.util.List;

/**
 * The user agents of the download manager (AppDatabase.settingsDao()).
 */
public interface UserAgentDao {

    void insertOne(UserAgent item);

    void insert(UserAgent[] items);

    void delete(UserAgent item);

    LiveData<List<UserAgent>> observeAll();
}
