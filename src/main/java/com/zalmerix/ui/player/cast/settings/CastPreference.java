/*
 * Hosts the Cast settings fragment in the activity's content area; the fragment loads its
 * preferences from XML and fills the version row's summary from the package manager.
 */
package com.zalmerix.ui.player.cast.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.zalmerix.R;

/**
 * The Cast settings screen of the details menu: the app's version, as the receiver sees it.
 */
public class CastPreference extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_cast_settings);
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new CastPreferenceFragment()).commit();
        }
    }

    /** The screen's preferences (xml/cast_preferences). */
    public static class CastPreferenceFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.cast_preferences, rootKey);
            Preference version = findPreference("cast_app_version");
            try {
                // Reads versionName of the app's own package; if that lookup fails, the summary is
                // set to an empty string.
                version.setSummary(requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                version.setSummary("");
            }
        }
    }
}
