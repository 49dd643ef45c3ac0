/*
 * Shows the notification settings from pref_notifications and adds, in code, a sound entry whose
 * click opens the platform ringtone picker for notification sounds. The picker is launched through
 * a launcher registered in onCreate, and its result goes to the callback given at registration.
 * Both fields are set before super.onCreate, which in PreferenceFragmentCompat builds the
 * preferences; the sound entry's listener reads them when it is clicked.
 */
package settings;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.zalmerix.R;

import prefs.AppPreferences;

/**
 * The notification settings of the downloads: the sound is picked with the system ringtone
 * picker; its answer is stored (com.applovin.exoplayer2.i.o_2, default kind) and shown as the
 * preference's summary.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    public AppPreferences preferences;
    public ActivityResultLauncher<Intent> ringtonePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        preferences = new AppPreferences(requireContext().getApplicationContext());
        // Registered during onCreate because Fragment accepts result launchers only up to its
        // created state.
        ringtonePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new com.applovin.exoplayer2.i.o_2(this, 0));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_notifications, rootKey);
        Preference sound = new Preference(requireContext());
        sound.setKey(getString(R.string.pref_key_notify_sound));
        sound.setTitle(R.string.notify_sound_title);
        // Added after the XML entries are loaded, so it comes after them on the screen.
        getPreferenceScreen().addPreference(sound);
        sound.setOnPreferenceClickListener(preference -> {
            // Null means no sound has been stored yet; the picker then opens with no current
            // selection.
            String current = preferences.sharedPreferences.getString(getString(R.string.pref_key_notify_sound), null);
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            // Hides the silent choice from the picker's list.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, current == null ? null : Uri.parse(current));
            ringtonePicker.launch(intent);
            // Returning true marks the click as handled.
            return true;
        });
    }
}
