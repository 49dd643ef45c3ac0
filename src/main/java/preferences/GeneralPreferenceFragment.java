/*
 * Inflates the general page from its XML resource under rootKey, which the framework passes to
 * show a nested screen, or null for the whole page.
 */
package preferences;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.zalmerix.R;

/**
 * The general settings page of SettingsActivity2 (res/xml/pref_general.xml).
 */
public final class GeneralPreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_general, rootKey);
    }
}
