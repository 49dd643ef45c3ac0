/*
 * Keeps analytics events as serialized blobs in an SQLite table named events, with columns id and
 * data. The database is opened on an IO coroutine launched from the constructor. Until it is open,
 * add buffers payloads in pendingEvents and size reports the buffer count; once it is open, add,
 * size and getRequestEvents first flush the buffer into the table. Reads deserialize each blob
 * back to a map and pair it with its row id, so removeEvents can later delete the rows that were
 * sent.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.appodeal.ads.services.stack_analytics.StackAnalyticsService.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SQLiteEventStore(context: Context) : EventStore {
    // Events added before the database is open are kept here until the next flush
    private val pendingEvents = mutableListOf<EventPayload>()
    private val columns = arrayOf("id", "data")
    private var dbHelper: SQLiteHelper? = null
    private var database: SQLiteDatabase? = null

    init {
        CoroutineScope(Dispatchers.IO).launch {
            dbHelper = SQLiteHelper(context)
            openDatabase()
        }
    }

    override fun add(payload: EventPayload) {
        if (!isDatabaseOpen()) {
            synchronized(this) {
                pendingEvents.add(payload)
            }
            return
        }
        flushPending()
        insertEvent(payload)
    }

    override fun size(): Long {
        return if (isDatabaseOpen()) {
            flushPending()
            // The count is taken after the flush, so events that were buffered are included.
            DatabaseUtils.queryNumEntries(database, "events")
        } else
            pendingEvents.size.toLong()
    }

    private fun insertEvent(payload: EventPayload) {
        var insert = -1L
        if (isDatabaseOpen()) {
            val bytes = payload.serialize()
            val values = ContentValues(1)
            values.put("data", bytes)
            insert = database?.insert("events", null, values) ?: -1
        }
        AnalyticsLogger.log("Event", "SQLiteEventStore", "insert - id: $insert")
    }

    override fun removeEvents(ids: ArrayList<Long>): Boolean {
        // An empty list returns false without touching the database; otherwise success means every
        // id matched a deleted row, so ids 3, 4 and 5 need a count of 3.
        if (ids.isEmpty()) return false
        val deletedCounts =
            if (isDatabaseOpen()) database?.delete(
                "events",
                "id in (" + ids.joinToString(",") + ")", null
            ) ?: -1
            else -1
        AnalyticsLogger.log("Event", "SQLiteEventStore", "remove - counts: $deletedCounts")
        return deletedCounts == ids.size
    }

    override fun getRequestEvents(batchSize: Long): List<StoredEvent> {
        val events = mutableListOf<StoredEvent>()
        if (!isDatabaseOpen()) return emptyList()
        flushPending()
        // Ordering by id descending returns the newest batchSize rows first.
        activequeryEvents(
            "id DESC LIMIT " + batchSize
        ).forEach {
            val id = it["id"] as? Long
            if (id == null) {
                AnalyticsLogger.log(
                    "Event",
                    "SQLiteEventStore",
                    "getRequestEvents - unable to get ID of an event extracted from the database."
                )
                return@forEach
            }
            // Rows whose data is not a map are skipped; an empty map from a failed deserialize
            // still passes the cast and is kept.
            val rawData = it["data"] as? Map<String, Any> ?: return@forEach
            events += StoredEvent(id, EventData(rawData))
        }
        return events
    }

    private fun flushPending() {
        if (isDatabaseOpen() && pendingEvents.size > 0) {
            // The inserts and the clear share the lock used by add, so a concurrent add cannot
            // append between them and be dropped.
            synchronized(this) {
                for (p in pendingEvents) {
                    insertEvent(p)
                }
                pendingEvents.clear()
            }
        }
    }

    private fun openDatabase() {
        if (isDatabaseOpen()) return
        val db = dbHelper?.writableDatabase?.apply {
            // Write-ahead logging is enabled before the database is assigned to the field, so
            // isDatabaseOpen turns true only after this setup.
            this.enableWriteAheadLogging()
            AnalyticsLogger.log("Event", "SQLiteEventStore", "create - database: $path")
        }
        database = db
    }

    private fun isDatabaseOpen(): Boolean {
        return database?.isOpen ?: false
    }

    private fun activequeryEvents(orderBy: String): List<Map<String, Any?>> {
        val rows = mutableListOf<Map<String, Any?>>()
        if (!isDatabaseOpen()) return rows

        try {
            val cursor = database?.query("events", columns, null, null, null, null, orderBy)
            if (cursor != null) {
                // Each row's blob goes through deserialize; any exception is logged, and the rows
                // gathered before it are returned.
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val row = HashMap<String, Any?>()
                    row["id"] = cursor.getLong(0)
                    row["data"] = deserialize(cursor.getBlob(1))
                    cursor.moveToNext()
                    rows.add(row)
                }
                cursor.close()
            }
        } catch (t: Throwable) {
            AnalyticsLogger.logException(t)
        }
        return rows
    }
}
