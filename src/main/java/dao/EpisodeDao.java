/*
 * Removes episode rows from the history table; EpisodeDaoImpl runs the SQL.
 */
package dao;

import model.EpisodeSummary;

/**
 * The episodes of the watch history (the history table's episode rows).
 */
public interface EpisodeDao {

    void delete(EpisodeSummary episode);
}
