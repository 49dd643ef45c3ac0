/*
 * Stores, removes and watches titles in the animes table. Each write runs its adapter inside its
 * own transaction, exists runs a one-row EXISTS query, and observeAll hands Room a callable that
 * it reruns whenever the animes table changes, so collectors get the whole list again after every
 * insert or delete.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.zalmerix.data.local.EasyPlexDatabase;

import flows.AnimeFlow;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import serie.Anime;

import sqlutil.QueryHelper;

public final class AnimeDaoImpl implements AnimeDao {

    public final RoomDatabase database;

    public final AnimeInsertAdapter insertAdapter;

    public final AnimeDeleteAdapter deleteAdapter;

    /**
     * Both adapters are built once on the same database, so their compiled statements are reused
     * across calls.
     */
    public AnimeDaoImpl(EasyPlexDatabase easyplexDatabase) {

        this.database = easyplexDatabase;
        this.insertAdapter = new AnimeInsertAdapter(easyplexDatabase);
        this.deleteAdapter = new AnimeDeleteAdapter(easyplexDatabase);

    }

    @Override
    public final void insert(Anime anime) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            insertAdapter.insert(anime);
            // Marking success before endTransaction makes it commit; if the insert throws, this
            // line is skipped and endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public final void delete(Anime anime) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            deleteAdapter.handle(anime);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public final boolean exists(int id) {

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM animes WHERE id = ?)", 1);
        _statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(database, _statement, false);
        try {
            // EXISTS yields one row holding 1 or 0; moveToFirst guards an empty cursor, which
            // counts as not found.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            _statement.release();
        }

    }

    @Override
    public final AnimeFlow observeAll() {

        // The callable holds the query and releases it when it is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM animes", 0);
        Flow<List<Anime>> flow = CoroutinesRoom.createFlow(database, false,
                new String[]{"animes"}, new AnimeListCallable(this, _statement));
        // The method reference adapts Room's Flow to AnimeFlow by handing over its collect.
        return flow::collect;

    }

}
