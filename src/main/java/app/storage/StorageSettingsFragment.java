/*
 * Builds, in code, a two-row preference screen for the save folder and the move-after-download
 * folder. A click records its key in pendingKey and opens the system folder picker at the folder
 * stored now. Each summary describes the stored URI through FileSystemFacade's resolver.
 */
package app.storage;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import app.filesystem.FileSystemFacade;

import com.zalmerix.R;

import policy.NetworkPolicy;

/**
 * Where downloads are saved and where finished ones are moved: a click on either opens the folder
 * picker; the picked folder (app.compat.CallbackDispatcher's folder result) is kept for the
 * preference clicked (pendingKey) and shown as its summary.
 */
public class StorageSettingsFragment extends PreferenceFragmentCompat {
    public String pendingKey;
    public FileSystemFacade fileSystem;
    public NetworkPolicy settings;
    public ActivityResultLauncher<Uri> folderLauncher;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        // These fields must exist before super.onCreate, because that call runs
        // onCreatePreferences and folderPreference reads settings and fileSystem.
        fileSystem = new FileSystemFacade(requireContext());
        settings = new NetworkPolicy(requireContext().getApplicationContext());
        // registerForActivityResult has to run before the fragment is started, which is why it
        // sits here in onCreate.
        folderLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(),
                new app.compat.CallbackDispatcher(this, 0));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.addPreference(folderPreference(R.string.pref_key_save_downloads_in, R.string.storage_save_in));
        screen.addPreference(folderPreference(R.string.pref_key_move_after_download_in, R.string.storage_move_to));
        setPreferenceScreen(screen);
    }

    private Preference folderPreference(int keyRes, int titleRes) {
        final String key = getString(keyRes);
        Preference preference = new Preference(requireContext());
        preference.setKey(key);
        preference.setTitle(titleRes);
        // Not persistent, so the preference never writes a value of its own; the stored folder is
        // read straight from settings.pref.
        preference.setPersistent(false);
        String stored = settings.pref.getString(key, null);
        if (stored != null) {
            preference.setSummary(fileSystem.resolver.forUri(Uri.parse(stored)).describe(Uri.parse(stored)));
        }
        preference.setOnPreferenceClickListener(clicked -> {
            // Set before launch, so the picker's result is filed under the row that opened it.
            pendingKey = key;
            String current = settings.pref.getString(key, null);
            // The picker opens at the stored folder, or at its own default when none is stored.
            folderLauncher.launch(current == null ? null : Uri.parse(current));
            return true;
        });
        return preference;
    }
}
