/*
 * Reads the chosen theme from the default shared preferences, where it is stored as a string,
 * parses it to an int and caches it in the static currentTheme, which every instance shares.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.zalmerix.R;

/**
 * The theme the user chose (light, dark or black, as the values of R.string.pref_theme_*_value),
 * stored (as a string, the way the theme list preference keeps it) under R.string.pref_key_theme. currentTheme holds the last one read.
 */
public final class ThemeSettings {
    public static int currentTheme;

    public final Context context;
    public final SharedPreferences prefs;

    public ThemeSettings(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getTheme() {
        String defaultTheme = context.getString(R.string.pref_theme_light_value);
        // When the key is absent, the light value's string is parsed instead; a stored string that
        // is not a number makes Integer.parseInt throw NumberFormatException.
        currentTheme = Integer.parseInt(prefs.getString(context.getString(R.string.pref_key_theme), defaultTheme));
        return currentTheme;
    }
}
