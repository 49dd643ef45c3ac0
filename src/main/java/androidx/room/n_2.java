/*
 * Runnable whose kind selects the work and whose two untyped fields carry its arguments, cast
 * inside run. Only kind 15 does anything: it stores a read-only user agent, taken from the system
 * WebView defaults, in a database's settings table.
 */
package androidx.room;

import android.content.Context;
import android.webkit.WebSettings;

import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import entity.UserAgent;

/**
 * Runnables passed to RoomDatabase.runInTransaction, chosen by kind.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public n_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            // DatabaseTask: a new downloader database gets the system's user agent as its
            // read-only default.
            case 15: {
                // For kind 15, first must be a Context and second an AppDatabase, or these casts
                // throw ClassCastException.
                Context context = (Context) first;
                AppDatabase database = (AppDatabase) second;
                UserAgent systemAgent = new UserAgent(WebSettings.getDefaultUserAgent(context));
                systemAgent.readOnly = true;
                database.settingsDao().insertOne(systemAgent);
                break;
            }
            default:
                break;
        }
    }
}
