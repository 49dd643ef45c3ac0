/*
 * Holds the view model, the delete dialog and the download that dialog is about.
 */
package downloads;

import androidx.fragment.app.DialogFragment;

import app.download3.DownloadViewModel;

import model.DownloadInfo;

/**
 * Keeps the download a delete dialog asks about until the dialog answers.
 */
public class DownloadDeleteHandler {
    public final DownloadViewModel viewModel;
    public DialogFragment dialogFragment;
    /**
     * Set before the delete dialog is shown and read when it answers; null when no dialog is open.
     */
    public DownloadInfo pendingDownload;

    public DownloadDeleteHandler(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
