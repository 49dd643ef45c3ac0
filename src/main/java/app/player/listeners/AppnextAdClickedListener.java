package app.player.listeners;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Appnext click callback; a click triggers no action.
 */
public final class AppnextAdClickedListener implements OnAdClicked {
    @Override
    public final void adClicked() {
        // Only reads the holder's static flag; the value is not used.
        int flag = SeasonsAdapter.EpisodeHolder.adEventFlag;
    }
}
