/*
 * An RxJava Action that, only when kind is 17, saves the row adapter's request into the video
 * repository's data source under the request's id; every other kind does nothing.
 */
package actions;

import app.ui.adapters.DownloadAdapter;

import io.reactivex.rxjava3.functions.Action;

/**
 * Background steps run through tasks.ActionTask; kind 17 keeps a download row's request (its
 * media record) in the repository's store, so the downloads list can show and play it.
 */
public final class ActionConsumer implements Action {
    public final Object target;
    public final int kind;

    public ActionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            // Kind 17 needs target to be a DownloadViewHolder, or this cast throws.
            DownloadAdapter adapter = ((DownloadAdapter.DownloadViewHolder) target).outer;
            adapter.video.dataSource.save(adapter.request.getId(), adapter.request);
        }
    }
}
