/*
 * Receives Appnext's error text for the search list's rewarded video. Only kind 0 shows it, as a
 * short toast on the adapter's context, and no deferred action runs in either case.
 */
package app.search.ui;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

/**
 * Error callback of the search list's Appnext rewarded video. Kind 0 tells the user that no ad
 * could be shown.
 */
public final class AppnextErrorListener implements OnAdError {
    public final MovieListRenderer.MovieListHolder holder;
    public final int kind;

    public AppnextErrorListener(MovieListRenderer.MovieListHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void adError(String error) {
        if (kind == 0) {
            Toast.makeText(holder.outer.context, error, Toast.LENGTH_SHORT).show();
        }
    }
}
