/*
 * Room callback that seeds a database when it is first created; onCreate does not run on later
 * opens. The fill runs as a Completable on an io thread, so the thread opening the database is not
 * blocked, and a failure there is only printed.
 */
package callbacks;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomDatabase;

import app.download2.DatabaseTask;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * On the first creation of easyplex_downloader.db, DatabaseTask fills it on an io thread and then
 * posts databaseReady.
 */
public final class DatabaseCallback extends RoomDatabase.Callback {
    public final Context context;

    public DatabaseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Completable.fromAction(new DatabaseTask(context))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }
}
