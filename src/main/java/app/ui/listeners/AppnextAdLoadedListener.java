package app.ui.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Serves where a load callback is required. The banner id and creative type are ignored.
 */
public final class AppnextAdLoadedListener implements OnAdLoaded {
    @Override
    public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
        // Only reads a static field of the episode holder.
        int code = EpisodeAdapterOwner.EpisodeHolder.CODE;
    }
}
