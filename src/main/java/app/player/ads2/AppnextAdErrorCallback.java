/*
 * Handles Appnext ad errors by dropping the error text and reading EpisodeViewHolder's static
 * adState without changing it.
 */
package app.player.ads2;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextAdErrorCallback implements OnAdError {

    @Override
    public final void adError(String error) {
        // The error itself is ignored.
        int state = EpisodeAdapter.EpisodeViewHolder.adState;
    }
}
