/*
 * Declares the history table's operations, implemented by CastDaoImpl: a replacing insert, a
 * delete by id, and two observable reads.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import serie.CastMediaRequest;

/**
 * The watch history: a CastMediaRequest row per title played (the home screen's continue-watching
 * row). Saving a title again replaces its row, which then comes last.
 */
public interface CastDao {

    void insert(CastMediaRequest item);

    /**
     * Removes every row whose id equals the given value, leaving the other rows in their saved
     * order.
     */
    void deleteById(String id);

    /** Every row, in the order they were saved. */
    LiveData<List<CastMediaRequest>> getAll();

    /** The row of title id with the given type, or null. */
    LiveData<CastMediaRequest> findByIdAndType(int id, String type);
}
