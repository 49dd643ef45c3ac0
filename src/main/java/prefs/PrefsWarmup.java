/*
 * Only obtains an editor from the given preferences and discards it; nothing is written.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public final class PrefsWarmup {

    @SuppressLint("CommitPrefEdits")
    public PrefsWarmup(SharedPreferences preferences) {
        preferences.edit();
    }
}
