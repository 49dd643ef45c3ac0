/*
 * Declares the streaming table's operations over live channels, keyed by their numeric id;
 * StreamingDaoImpl runs the SQL.
 */
package dao;

import models.StreamItem;

/**
 * The live channels of the local watchlist, by channel id. Inserting a channel that is already
 * there replaces it.
 */
public interface StreamingDao {

    void insert(StreamItem stream);

    void delete(StreamItem stream);

    boolean isSaved(int id);

    /** isSaved under the name the channel screen's binder uses. */
    boolean hasStream(int id);

    void deleteAll();
}
