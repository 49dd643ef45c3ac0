package app.player.listeners;

import com.appnext.core.callbacks.OnAdError;

/**
 * Appnext error callback; the error text is ignored.
 */
public final class AppnextAdErrorListener implements OnAdError {
    @Override
    public final void adError(String str) {
        // Only reads the holder's static flag; the value is not used.
        int flag = SeasonsAdapter.EpisodeHolder.adEventFlag;
    }
}
