/*
 * Holds a context and the default shared preferences it resolves to, both set once in the
 * constructor, for code that reads or watches those preferences.
 */
package sources;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The preferences the download screens follow; a screen subscribes to the keys that change
 * (callbacks.GroupedCallback kind 12).
 */
public final class DownloadListSource {
    public final Context context;
    public final SharedPreferences prefs;

    public DownloadListSource(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
