/*
 * Opens the add-download dialog from AddDownloadParams by turning them into DownloadParams first.
 */
package downloaddialog;

import android.os.Bundle;

import downloads.DownloadDialogFragment;

/**
 * The add-download dialog (downloads.DownloadDialogFragment) as the episode rows open it: with
 * their AddDownloadParams, handed to the dialog as its own params.
 */
public class AddDownloadDialog extends DownloadDialogFragment {

    public static AddDownloadDialog newInstance(AddDownloadParams params) {
        AddDownloadDialog dialog = new AddDownloadDialog();
        Bundle arguments = new Bundle();
        // Stored under the parent's TAG_INIT_PARAMS, so the parent's onCreate reads it exactly as
        // newInstance's params; mediaType and userAgent are lost in the conversion.
        arguments.putParcelable(TAG_INIT_PARAMS, params.toDownloadParams());
        dialog.setArguments(arguments);
        return dialog;
    }
}
