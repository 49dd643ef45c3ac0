/*
 * Implements the download DAO on top of Room. Each write uses an adapter or shared statement built
 * once, runs inside a transaction, and releases the statement afterwards. Reads build a
 * RoomSQLiteQuery and hand it to a query Callable. The Observable reads register an
 * InvalidationTracker observer that reruns the query whenever a listed table changes; the observer
 * is removed again on dispose. fetchPieces fills lists of pieces grouped by info id.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solretix.challenge.k1_2;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import downloads.DownloadDao;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import model.DownloadInfo;
import model.DownloadInfoWithPieces;
import model.DownloadPiece;

/**
 * Room data access for DownloadInfo and DownloadPiece rows. Each write runs in its own
 * transaction; the observe methods emit once on subscription and again whenever their tables
 * change.
 */
public final class DownloadDaoImpl implements DownloadDao {
    public final AppDatabase database;
    /**
     * The adapters and shared statements are built once per DAO and reused; the two query holders
     * hand out their statement through acquire and release.
     */
    public final DownloadInfoInsertAdapter insertInfoAdapter;
    public final DownloadPieceInsertAdapter insertPieceAdapter;
    public final DownloadInfoDeleteAdapter deleteInfoAdapter;
    public final DownloadInfoUpdateAdapter updateInfoAdapter;
    public final DownloadPieceUpdateAdapter updatePieceAdapter;
    public final DeleteInfoByUrlQuery deleteInfoByUrlQuery;
    public final DeletePiecesByInfoIdQuery deletePiecesQuery;

    public DownloadDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertInfoAdapter = new DownloadInfoInsertAdapter(database);
        this.insertPieceAdapter = new DownloadPieceInsertAdapter(database);
        this.deleteInfoAdapter = new DownloadInfoDeleteAdapter(database);
        this.updateInfoAdapter = new DownloadInfoUpdateAdapter(database);
        this.updatePieceAdapter = new DownloadPieceUpdateAdapter(database);
        this.deleteInfoByUrlQuery = new DeleteInfoByUrlQuery(database);
        this.deletePiecesQuery = new DeletePiecesByInfoIdQuery(database);
    }

    @Override
    public void addInfo(DownloadInfo info, List<DownloadPiece> pieces) {
        // This fails fast when called inside a suspending transaction, where a blocking
        // transaction is not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // The info row is inserted before its pieces, and both land or neither does: without
        // setTransactionSuccessful, endTransaction rolls the transaction back.
        try {
            this.insertInfoAdapter.insert(info);
            this.insertPieceAdapter.insert(pieces);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateInfo(DownloadInfo info) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateInfoAdapter.handle(info);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The same update, run later on the database's query executor.
     */
    @Override
    public void updateInfoAsync(DownloadInfo info) {
        // The update runs fire-and-forget: errors surface on the executor's thread, and the caller
        // learns nothing of the result.
        this.database.getQueryExecutor().execute(() -> updateInfo(info));
    }

    /**
     * The pieces of the download are replaced by the given ones, together with the info row.
     */
    @Override
    public void updateInfoWithPieces(DownloadInfo info, List<DownloadPiece> pieces) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateInfoAdapter.handle(info);
            // The delete and the insert share one transaction, so readers never see the info with
            // no pieces or with old and new pieces mixed; for example, replacing 4 stored pieces
            // with 2 leaves exactly 2.
            SupportSQLiteStatement statement = this.deletePiecesQuery.acquire();
            String infoId = k1_2.h(info.id);
            // When k1_2.h returns null, the parameter is bound as SQL NULL, which matches no row,
            // so nothing is deleted before the insert.
            if (infoId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, infoId);
            }
            try {
                statement.executeUpdateDelete();
            } finally {
                this.deletePiecesQuery.release(statement);
            }
            this.insertPieceAdapter.insert(pieces);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteInfo(DownloadInfo info) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteInfoAdapter.handle(info);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteInfoByUrl(String url) {
        this.database.assertNotSuspendingTransaction();
        // Here the statement is acquired and bound before the transaction begins, and it is
        // released only after the transaction ends.
        SupportSQLiteStatement statement = this.deleteInfoByUrlQuery.acquire();
        if (url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, url);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteInfoByUrlQuery.release(statement);
        }
    }

    @Override
    public void updatePiece(DownloadPiece piece) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updatePieceAdapter.handle(piece);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public DownloadInfo getInfoById(UUID id) {
        this.database.assertNotSuspendingTransaction();
        try {
            // The query runs on the calling thread. Checked exceptions from call are wrapped in a
            // RuntimeException, while unchecked ones pass through unchanged.
            return infoById(id).call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Observable<DownloadInfo> observeInfoById(UUID id) {
        // Only DownloadInfo changes trigger a rerun. A missing row emits nothing for that change,
        // and the stream stays open.
        return observe(new String[]{"DownloadInfo"}, infoById(id));
    }

    @Override
    public Observable<List<DownloadInfoWithPieces>> observeAllInfoAndPieces() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadInfo", 0);
        // The stream listens to both tables, because a piece update changes the result even when
        // no info row changed.
        return observe(new String[]{"DownloadPiece", "DownloadInfo"}, new DownloadInfoWithPiecesQuery(this, query));
    }

    private DownloadInfoQuery infoById(UUID id) {
        // The query is built and bound on each call, and the returned DownloadInfoQuery then owns
        // it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadInfo WHERE id = ?", 1);
        String infoId = k1_2.h(id);
        if (infoId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, infoId);
        }
        return new DownloadInfoQuery(this, query);
    }

    /**
     * Runs the callable once on subscription and after every change to the tables; a null result
     * emits nothing.
     */
    private <T> Observable<T> observe(String[] tables, Callable<T> callable) {
        Maybe<T> maybe = Maybe.fromCallable(callable);
        // Each emission is only a trigger: concatMapMaybe replaces it with a fresh run of the
        // query, one run at a time and in order, so a burst of changes queues reruns instead of
        // overlapping them.
        return Observable.<Object>create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(Set<String> changed) {
                    emitter.onNext(changed);
                }
            };
            // The observer is registered before the first trigger, so a change made while the
            // first run is in progress still causes a rerun.
            this.database.getInvalidationTracker().addObserver(observer);
            // Disposing of the stream removes the observer, so the tracker keeps no reference
            // after unsubscribe.
            emitter.setDisposable(Disposable.fromAction(() -> this.database.getInvalidationTracker().removeObserver(observer)));
            // This initial item makes the query run once right away, before any table change.
            emitter.onNext(tables);
        }).concatMapMaybe(change -> maybe);
    }

    /**
     * Fills each list in the map with the pieces whose infoId is its key.
     */
    public void fetchPieces(ArrayMap<String, ArrayList<DownloadPiece>> map) {
        Set<String> keys = map.keySet();
        // An empty map returns at once, without a query.
        if (keys.isEmpty()) {
            return;
        }
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT `pieceIndex`,`infoId`,`size`,`curBytes`,`statusCode`,`statusMsg`,`speed` FROM `DownloadPiece` WHERE `infoId` IN (");
        // One placeholder is added per key; for example, 3 keys give IN (?,?,?), with three
        // arguments bound from index 1.
        StringUtil.appendPlaceholders(sql, keys.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), keys.size());
        int argIndex = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // Column positions are looked up once by name; a missing column throws instead of
            // reading the wrong one.
            int pieceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pieceIndex");
            int infoId = CursorUtil.getColumnIndexOrThrow(cursor, "infoId");
            int size = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int curBytes = CursorUtil.getColumnIndexOrThrow(cursor, "curBytes");
            int statusCode = CursorUtil.getColumnIndexOrThrow(cursor, "statusCode");
            int statusMsg = CursorUtil.getColumnIndexOrThrow(cursor, "statusMsg");
            int speed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
            while (cursor.moveToNext()) {
                String key = cursor.getString(infoId);
                ArrayList<DownloadPiece> pieces = map.get(key);
                // Rows whose infoId is not in the map are skipped; map.get uses the string as
                // read, so the keys must match the stored values exactly.
                if (pieces == null) {
                    continue;
                }
                DownloadPiece piece = new DownloadPiece(k1_2.u(key), cursor.getInt(pieceIndex),
                        cursor.getLong(size), cursor.getLong(curBytes));
                piece.statusCode = cursor.getInt(statusCode);
                // statusMsg is the only column here read with a null check, and a null message
                // stays null on the piece.
                piece.statusMsg = cursor.isNull(statusMsg) ? null : cursor.getString(statusMsg);
                piece.speed = cursor.getLong(speed);
                pieces.add(piece);
            }
        } finally {
            // The cursor is closed and the query is returned to Room's pool even when a read
            // throws.
            cursor.close();
            query.release();
        }
    }
}
