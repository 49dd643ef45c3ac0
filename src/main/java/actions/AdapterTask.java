/*
 * An RxJava Action whose kind selects the work: kind 18 saves a seasons adapter's download request
 * into its links repository's data source, keyed by the request's id, and any other kind returns
 * without effect.
 */
package actions;

import app.player.listeners.SeasonsAdapter;
import io.reactivex.rxjava3.functions.Action;
import serie.DownloadRequest;

/**
 * A background task of an adapter; kind picks the task, target is the adapter it reads.
 */
public final class AdapterTask implements Action {
    public final Object target;
    public final int kind;

    public AdapterTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                // The season list's download request: its media record is kept under the
                // episode's id, so the downloads list can show and play the finished file.
                SeasonsAdapter adapter = (SeasonsAdapter) target;
                // downloadItem is read when the action runs, not when it was built, so whichever
                // request the adapter holds at that moment is the one saved.
                DownloadRequest request = adapter.downloadItem;
                adapter.linksRepository.dataSource.save(request.getId(), request);
                return;
            }
            default:
                return;
        }
    }
}
