/*
 * Observer for the report request of one episode row. It reaches the context for its toasts
 * through holder.outer and is the only place the report dialog is closed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.zalmerix.R;

import observers.ResultObserver;

/**
 * Result of an episode report: the user is told it was sent and the report dialog closes. A
 * failed report leaves the dialog open with its text.
 */
public final class ReportResultObserver implements ResultObserver {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    public final Dialog dialog;

    public ReportResultObserver(EpisodeAdapterOwner.EpisodeHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object result) {
        Toast.makeText(holder.outer.context, R.string.report_sent, Toast.LENGTH_SHORT).show();
        // The dialog is dismissed rather than hidden, so it is torn down after a successful
        // report.
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is left open here, so the user can send the report again.
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
