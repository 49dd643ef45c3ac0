/*
 * Pairs the context with its default SharedPreferences, fetched once in the constructor, so
 * callers can resolve resource keys and read values from one object.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default preferences with the context their keys are read from (the download
 * settings' keys are string resources).
 */
public final class AppPreferences {
    public final Context context;
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        this.context = context;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
