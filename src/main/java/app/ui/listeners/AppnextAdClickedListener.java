package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Click events trigger nothing beyond the field read in adClicked.
 */
public final class AppnextAdClickedListener implements OnAdClicked {
    @Override
    public void adClicked() {
        // Only reads a static field of the episode holder.
        int code = EpisodeAdapterOwner.EpisodeHolder.CODE;
    }
}
