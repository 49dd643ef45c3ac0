/*
 * Inflates the about page from its XML resource under rootKey, which the framework passes to show
 * a nested screen, or null for the whole page.
 */
package preferences;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.zalmerix.R;

/**
 * The about settings page of SettingsActivity2 (res/xml/pref_about.xml).
 */
public final class AboutPreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_about, rootKey);
    }
}
