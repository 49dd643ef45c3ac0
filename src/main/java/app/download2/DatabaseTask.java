/*
 * An RxJava Action that gets the shared app database for the context, runs the n_2 work inside one
 * transaction, and then posts true to databaseReady. If the transaction throws, run throws and
 * nothing is posted.
 */
package app.download2;

import android.content.Context;

import androidx.room.n_2;

import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

public final class DatabaseTask implements io.reactivex.rxjava3.functions.Action {
    public final Context context;

    @Override
    public void run() {
        AppDatabase database = AppDatabase.getInstance(context);
        n_2 transaction = new n_2(15, context, database);
        database.runInTransaction(transaction);
        database.databaseReady.postValue(Boolean.TRUE);
    }

    public DatabaseTask(Context context) {
        this.context = context;
    }
}
