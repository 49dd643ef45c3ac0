/*
 * Copies a switch's checked state into a boolean preference through the activity's shared editor:
 * mode 0 writes "enable_software_extentions" and any other mode writes "wifi_check". Each change
 * is saved with apply(), which updates memory at once and writes to disk in the background.
 */
package app.settings;

import android.widget.CompoundButton;

import com.zalmerix.ui.settings.SettingsActivity;

public final class PreferenceToggleListener
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the key; only 0 maps to the software-extensions key, and every other value writes
     * wifi_check.
     */
    public final int mode;

    public final SettingsActivity activity;

    public PreferenceToggleListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                // Both branches store isChecked unchanged: checking the switch saves true and
                // unchecking it saves false.
                if (isChecked) {
                    this.activity.editor.putBoolean(
                            "enable_software_extentions",
                            true).apply();
                } else {
                    this.activity.editor.putBoolean(
                            "enable_software_extentions",
                            false).apply();
                }
                break;
            }
            default: {
                if (isChecked) {
                    this.activity.editor.putBoolean("wifi_check",
                            true).apply();
                } else {
                    this.activity.editor.putBoolean("wifi_check",
                            false).apply();
                }
                break;
            }
        }
    }
}
