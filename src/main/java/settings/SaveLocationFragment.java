/*
 * Builds a preference screen in code with one entry per candidate Downloads folder: the app's
 * external files folder when the platform provides one, then the shared public one. Each entry's
 * key is its folder Uri as a string, and its click listener gets this fragment and that Uri.
 * LocationHandler.saveLocation writes the chosen Uri into the default preferences under prefKey
 * and puts an icon on the matching entry. prefKey and locationHandler are set in
 * onCreatePreferences, so saveLocation must not run before it.
 */
package settings;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.zalmerix.R;

import java.io.File;

/**
 * Picks where downloads are saved among the usual folders (the app's own and the shared
 * Downloads folder): a click (app.callbacks.CallbackRouter) stores that folder under prefKey, and
 * the chosen one is shown as its summary.
 */
public class SaveLocationFragment extends PreferenceFragmentCompat {
    public String prefKey;
    public LocationHandler locationHandler;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        locationHandler = new LocationHandler();
        prefKey = getString(R.string.pref_key_save_downloads_in);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        // getExternalFilesDir returns null when shared storage is unavailable; the app folder
        // entry is left out then.
        File appFolder = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (appFolder != null) {
            screen.addPreference(location(R.string.storage_app_folder, Uri.fromFile(appFolder)));
        }
        screen.addPreference(location(R.string.storage_public_folder,
                Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))));
        setPreferenceScreen(screen);
    }

    private Preference location(int titleRes, Uri folder) {
        Preference preference = new Preference(requireContext());
        // The Uri string is the key so saveLocation can match an entry against the value it saves.
        preference.setKey(folder.toString());
        preference.setTitle(titleRes);
        preference.setSummary(folder.getPath());
        // The entry itself writes nothing; the choice is stored under prefKey instead.
        preference.setPersistent(false);
        preference.setOnPreferenceClickListener(new app.callbacks.CallbackRouter(0, this, folder));
        return preference;
    }

    /**
     * Keeps the chosen folder under prefKey and marks it chosen.
     */
    public final class LocationHandler {
        public void saveLocation(Uri folder) {
            // apply() writes asynchronously; the icons below are updated at once, without waiting
            // for the write.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                    .putString(prefKey, folder.toString()).apply();
            PreferenceScreen screen = getPreferenceScreen();
            for (int i = 0; i < screen.getPreferenceCount(); i++) {
                Preference preference = screen.getPreference(i);
                // Only the entry whose key equals the saved Uri string gets the icon; every other
                // entry is given 0 in its place.
                preference.setIcon(preference.getKey().equals(folder.toString()) ? R.drawable.ic_in_favorite : 0);
            }
        }
    }
}
