/*
 * Builds an AlertDialog showing the app version with one OK button, and forwards the button click
 * into a ViewModel scoped to the parent fragment or the activity, so the host screen receives it
 * through that shared ViewModel.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalmerix.R;

import events.BooleanSubject;

/**
 * The downloader's About dialog. Its button clicks go out through the AboutViewModel's
 * dialogEvents (the DialogInterface button constant), which the hosting screen watches.
 */
public final class AboutDialog extends DialogFragment {

    /**
     * Shared between the dialog and its host screen, so the clicks reach the host.
     */
    public static final class AboutViewModel extends ViewModel {
        public final BooleanSubject<Integer> dialogEvents = new BooleanSubject<>();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Scoped to the parent fragment when there is one, else the activity; the host must ask
        // the same owner for AboutViewModel, or it watches a different instance and sees no
        // events.
        AboutViewModel viewModel = new ViewModelProvider(getParentFragment() != null
                ? getParentFragment() : requireActivity()).get(AboutViewModel.class);
        // OK emits DialogInterface.BUTTON_POSITIVE; a back press or outside tap emits nothing,
        // since only the button has a listener.
        DialogInterface.OnClickListener listener = (dialog, which) -> viewModel.dialogEvents.emit(which);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.downloads_about)
                .setMessage(getString(R.string.version) + " " + versionName())
                .setPositiveButton(android.R.string.ok, listener)
                .create();
    }

    private String versionName() {
        try {
            // Flags 0 asks for the basic package info only, which already carries versionName.
            return requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
