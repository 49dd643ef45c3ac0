/*
 * After a comment is deleted, fetches the episode's comments again and rebinds the season list's
 * comments adapter. target must be a SeasonsAdapter and arg the episode id as an Integer; kind is
 * stored but never read. The request uses the stored access token and runs on the io scheduler,
 * and results reach the main thread before the adapter is touched.
 */
package callbacks;

import app.player.listeners.SeasonsAdapter;
import comments.CommentsAdapter;
import mainthread.MainScheduler;
import schedulers.IoScheduler;

/**
 * Told after a comment of a series episode is deleted (kind 9, the season list's comments dialog):
 * reloads the episode's comments into the list's comments adapter. A failed reload leaves the list
 * as it was.
 */
public final class CommentsHandler implements CommentsAdapter.ResponseListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CommentsHandler(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void loadMovieDetails() {
        SeasonsAdapter adapter = (SeasonsAdapter) target;
        // Unboxing throws NullPointerException if arg is null.
        int episodeId = (Integer) arg;
        String key = adapter.tokenManager.loadTokens().getAccessToken();
        adapter.repository.api.getSerieEpisodeComments(episodeId, key)
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(comments -> {
                    adapter.adHelper.setComments(comments.getComments(), adapter.context, adapter.authManager, adapter.repository);
                    adapter.adHelper.notifyDataSetChanged();
                }, error -> { });
    }
}
