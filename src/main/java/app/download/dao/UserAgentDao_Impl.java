/*
 * Implements the UserAgent data access on a Room database: writes go through two statement
 * adapters built once in the constructor, and reads come back as LiveData. Each write method
 * asserts it is not inside a suspending transaction, opens a transaction, runs its adapter and
 * marks success before ending it. If the adapter throws, the success mark is never set, and Room
 * rolls the transaction back. observeAll hands a query callable to the invalidation tracker, which
 * reruns it whenever the UserAgent table changes.
 */
package app.download.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import entity.UserAgent;

import java.util.List;

public final class UserAgentDao_Impl implements UserAgentDao {
    public final RoomDatabase database;
    public final UserAgentInsertAdapter insertAdapter;
    public final UserAgentDeleteAdapter deleteAdapter;

    public UserAgentDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new UserAgentInsertAdapter(database);
        this.deleteAdapter = new UserAgentDeleteAdapter(database);
    }

    @Override
    public void insertOne(UserAgent item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(UserAgent[] items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole array is written inside one transaction, so a failure on any element also
            // rolls back the elements written before it.
            this.insertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(UserAgent item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<UserAgent>> observeAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM UserAgent", 0);
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"UserAgent"},
                        new UserAgentQueryCallable(this, query));
    }
}
