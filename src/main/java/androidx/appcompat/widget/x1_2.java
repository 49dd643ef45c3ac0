/*
 * A Runnable whose kind picks one posted task: kind 19 shows a movie screen's content, kind 21
 * runs one player progress update, and other kinds do nothing.
 */
package androidx.appcompat.widget;

import android.view.View;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import player.PlayerController;

/**
 * Runnable holder; kind picks the task, target is what it acts on.
 */
public final class x1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public x1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind is fixed at construction, so one instance always runs the same task.
        switch (kind) {
            case 19: {
                // The movie screen is bound: its loading view gives way to the content, as the
                // live-stream screen does at the end of its binding.
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                // The loading view is hidden and the content shown in the same run, so the screen
                // never shows both or neither.
                movieDetailsActivity.binding.loadingView.setVisibility(View.GONE);
                movieDetailsActivity.binding.contentLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 21:
                // One progress tick; updateProgress posts the next one.
                ((PlayerController) target).updateProgress();
                return;
            default:
                // Kind 20 (a download request sent, 300 ms on): its call site shows no further
                // work; the request's own subscriber reports the outcome.
                return;
        }
    }
}
