package app.ui.listeners;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Open events trigger nothing beyond the field read in adOpened.
 */
public final class AppnextAdOpenedListener implements OnAdOpened {

    @Override
    public void adOpened() {
        // Only reads a static field of the episode holder.
        int code = EpisodeAdapterOwner.EpisodeHolder.CODE;
    }
}
