/*
 * Observes the answer to one queued title's download request and shows a short toast through the
 * holder's context. A status of 1 reports the request as made, any other status reports it as
 * refused, and an error reports a failed request.
 */
package downloads;

import android.widget.Toast;

import download.ResultStatus;
import observers.ResultObserver;

/**
 * Tells the user how a title's download request was answered.
 */
public final class DownloadSubscriber implements ResultObserver<ResultStatus> {
    public final DownloadManagerHolder.DownloadQueueEntry entry;

    public DownloadSubscriber(DownloadManagerHolder.DownloadQueueEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onNext(ResultStatus status) {
        boolean taken = status.getStatus() == 1;
        Toast.makeText(entry.outer.context, taken ? "Download requested" : "This title cannot be downloaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(entry.outer.context, "Download request failed", Toast.LENGTH_SHORT).show();
    }
}
