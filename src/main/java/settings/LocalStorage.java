/*
 * Works on the default shared preferences of the given context: clear() removes every key in one
 * asynchronous apply, and reset() fills in the defaults declared by four settings screens.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.zalmerix.R;

/**
 * The app's local settings (the default preferences the settings pages write): clear() forgets
 * them all, reset() writes the pages' defaults back.
 */
public final class LocalStorage {
    public final Context context;
    public final SharedPreferences prefs;

    public LocalStorage(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public void reset() {
        int[] pages = {R.xml.pref_general, R.xml.pref_display, R.xml.pref_player, R.xml.pref_subtitle};
        for (int page : pages) {
            // With readAgain true the XML defaults are read even if that was done before, but only
            // keys with no stored value are written; so clear() must come first for changed values
            // to go back to their defaults.
            PreferenceManager.setDefaultValues(context, page, true);
        }
    }
}
