/*
 * Shows a two-button alert built entirely from string resources. It needs no arguments beyond an
 * empty Bundle and is rebuilt the same way after recreation.
 */
package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalmerix.R;

/**
 * Tells the user that downloads need the storage permission, which was refused; the positive
 * button opens the app's system settings, where it can be granted.
 */
public final class PermissionDeniedDialog extends DialogFragment {

    public static PermissionDeniedDialog newInstance() {
        PermissionDeniedDialog dialog = new PermissionDeniedDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.perm_denied_title)
                .setMessage(R.string.perm_denied_warning)
                .setPositiveButton(R.string.perm_open_settings, (dialog, which) -> {
                    // Uri.fromParts with the package scheme yields the package:<this app's name>
                    // form, which is what the application details settings screen takes.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().getPackageName(), null));
                    // The settings screen is started from the fragment. The alert closes by itself
                    // after a button press.
                    startActivity(intent);
                })
                .setNegativeButton(android.R.string.ok, (dialog, which) -> dismiss())
                .create();
    }
}
