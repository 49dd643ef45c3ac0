package app.player.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callback; a loaded ad triggers no action.
 */
public final class AppnextAdLoadedListener implements OnAdLoaded {
    @Override
    public final void adLoaded(String appnextAdCreativeType, AppnextAdCreativeType banner) {
        // Only reads the holder's static flag; the value is not used.
        int flag = SeasonsAdapter.EpisodeHolder.adEventFlag;
    }
}
