/*
 * Builds the browser settings list from the pref_browser XML and attaches a click listener to each
 * of its two action preferences, each listener built with this fragment and 0. The view the
 * fragment creates is kept in the public rootView field, which stays null until onCreateView has
 * run.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.applovin.exoplayer2.a.ActionCallback;
import com.applovin.exoplayer2.a.MultiTypeCallback;
import com.zalmerix.R;

/**
 * The in-app browser's settings: clearing its cookies and its cached web storage, each confirmed
 * with a snackbar over the list.
 */
public class BrowserSettingsFragment extends PreferenceFragmentCompat {
    public static final int STATIC_INIT = 0;

    public View rootView;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_browser, rootKey);
        Preference deleteCookies = findPreference(getString(R.string.pref_key_browser_delete_cookies));
        // findPreference returns null when the XML holds no preference with that key, so each
        // listener is attached only to an entry that exists.
        if (deleteCookies != null) {
            deleteCookies.setOnPreferenceClickListener(new ActionCallback(this, 0));
        }
        Preference clearCache = findPreference(getString(R.string.pref_key_browser_clear_cache));
        if (clearCache != null) {
            clearCache.setOnPreferenceClickListener(new MultiTypeCallback(this, 0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the list's root view from the base class before returning it unchanged.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }
}
