package app.player.listeners;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Appnext open callback; opening the ad triggers no action.
 */
public final class AppnextAdOpenedListener implements OnAdOpened {
    @Override
    public final void adOpened() {
        // Only reads the holder's static flag; the value is not used.
        int flag = SeasonsAdapter.EpisodeHolder.adEventFlag;
    }
}
