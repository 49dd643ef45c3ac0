/*
 * Declares the favorites table's operations; FavoriteDaoImpl keys every call on the numeric
 * catalogue id.
 */
package dao;

import serie.MediaItem2;
import serie.ShowSummary;

/**
 * The titles (movies and series) of the local watchlist, by catalogue id. Inserting a title that
 * is already there replaces it.
 */
public interface FavoriteDao {

    void insert(MediaItem2 media);

    /** insert under the name the details view models use. */
    void add(MediaItem2 media);

    void delete(MediaItem2 media);

    /**
     * Removes the favorite with the show's id, the same row that a MediaItem2 with that id would
     * remove.
     */
    void delete(ShowSummary show);

    boolean isFavorite(int id);

    /** isFavorite under the name the featured row uses. */
    boolean hasFavorite(int id);

    void deleteAll();
}
