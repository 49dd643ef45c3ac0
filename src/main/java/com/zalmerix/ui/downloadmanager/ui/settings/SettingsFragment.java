/*
 * Inflates the headers screen and gives each top-level preference a click listener. A click opens
 * SettingsActivity2 with a SettingsConfig built from the preference's key and title.
 */
package com.zalmerix.ui.downloadmanager.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.zalmerix.R;

import settings.SettingsActivity2;
import settings.SettingsConfig;

/**
 * The list of settings pages; a page opens in SettingsActivity2, named by its preference key (the
 * simple name of its fragment).
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_headers, rootKey);
        // Only direct children of the screen get the listener; preferences nested inside
        // categories are not reached by this loop.
        for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
            getPreferenceScreen().getPreference(i).setOnPreferenceClickListener(preference -> {
                openPreference(preference.getKey());
                // Returning true marks the click as handled, so the preference's own fragment or
                // intent, if any, is not launched.
                return true;
            });
        }
    }

    /**
     * Opens the settings page of key with its title.
     */
    public void openPreference(String key) {
        Preference preference = findPreference(key);
        // A key with no preference, or a preference without a title, still opens the page, only
        // with a null title.
        String title = preference != null && preference.getTitle() != null ? preference.getTitle().toString() : null;
        Intent intent = new Intent(requireActivity(), SettingsActivity2.class);
        intent.putExtra("config", new SettingsConfig(key, title));
        startActivity(intent);
    }
}
