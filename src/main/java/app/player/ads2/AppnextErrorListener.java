/*
 * Appnext ad-error callback whose handling is picked by the errorCode fixed at construction; the
 * message text is never read.
 */
package app.player.ads2;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextErrorListener implements OnAdError {
    public final int errorCode;
    public AppnextErrorListener(int errorCode) { this.errorCode = errorCode; }

    @Override public void adError(String message) {
        switch (errorCode) {
            case 0: int i = EpisodeAdapter.EpisodeViewHolder.viewType; return;
            default: int j = LiveTvAdapter.LiveTvViewHolder.classInit; return;
        }
    }
}
