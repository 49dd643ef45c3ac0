/*
 * Declares insert, delete, id existence check and an observable listing for anime entries.
 */
package dao;

import flows.AnimeFlow;

import serie.Anime;

public interface AnimeDao {

    void insert(Anime anime);

    void delete(Anime anime);

    boolean exists(int id);

    AnimeFlow observeAll();
}
