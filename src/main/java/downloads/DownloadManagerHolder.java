/*
 * Holds the context and account repository that a title list's download requests share. Each
 * DownloadQueueEntry reaches them through its outer field, which DownloadSubscriber reads to show
 * its toasts.
 */
package downloads;

import android.content.Context;

import repository.AuthRepository;

/**
 * The download-request flow of a title list: the account's repository the requests go through,
 * and one entry per title asked for.
 */
public class DownloadManagerHolder {
    public final Context context;
    public final AuthRepository authRepository;

    public DownloadManagerHolder(Context context, AuthRepository authRepository) {
        this.context = context;
        this.authRepository = authRepository;
    }

    /**
     * A title waiting for the answer to its download request.
     */
    public final class DownloadQueueEntry {
        public final DownloadManagerHolder outer = DownloadManagerHolder.this;
    }
}
