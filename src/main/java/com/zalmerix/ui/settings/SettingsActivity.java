package com.zalmerix.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;

import java.io.File;

import javax.inject.Inject;

import app.settings.PreferenceToggleListener;
import app.settings.PushNotificationToggleListener;
import databinding.ActivitySettingsBinding;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AuthRepository;

/**
 * Settings screen: shows the stored player choices (subtitle size, aspect ratio, subtitle
 * background) and the software-extensions, Wi-Fi-only and push-notification switches, each
 * written back to the shared preferences as it is flipped.
 */
public class SettingsActivity extends AppCompatActivity implements Injectable {

    public static final int CODE = 0;
    public static final int classInit = 0;
    public static final int CLASS_INIT = 0;
    public static final int selectedOption = 0;
    public static final int REQUEST_CODE = 0;

    @Inject
    public SessionManager sessionManager;

    @Inject
    public TokenPrefs tokenManager;

    @Inject
    public UserPrefs authManager;

    @Inject
    public AuthRepository authRepository;

    @Inject
    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;

    public ActivitySettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        editor = preferences.edit();

        // The same defaults the pickers fall back to when nothing is stored.
        binding.subtitleSize.setText(String.format(getString(R.string.current_subtitle),
                preferences.getString("subs_size", "16f")));
        binding.currentAspectRatio.setText(String.format(getString(R.string.current_aspect_ratio),
                preferences.getString("player_aspect_ratio", "default")));
        binding.currentColorText.setText(String.format(getString(R.string.current_color),
                preferences.getString("subs_background", "Transparent")));

        // The stored states are set before the listeners, so opening the screen writes nothing.
        binding.softwareExtensionsSwitch.setChecked(preferences.getBoolean("enable_software_extentions", false));
        binding.wifiSwitch.setChecked(preferences.getBoolean("wifi_check", false));
        binding.pushNotificationSwitch.setChecked(preferences.getBoolean("switch_push_notification", true));
        binding.softwareExtensionsSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 0));
        binding.wifiSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 1));
        binding.pushNotificationSwitch.setOnCheckedChangeListener(new PushNotificationToggleListener(this));
    }

    /**
     * Deletes a directory with everything under it, or a single file.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
            return dir.delete();
        }
        return dir != null && dir.isFile() && dir.delete();
    }
}
