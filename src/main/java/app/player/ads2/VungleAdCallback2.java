/*
 * Vungle play callback for an episode row that plays the stored episode at the stored position
 * with the stored context when the ad ends. Only the three-argument onAdEnd does this, whatever
 * the view and click flags; the one-argument onAdEnd and onError are empty, so an ad error never
 * starts playback here.
 */
package app.player.ads2;

import android.content.Context;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import model.Episode;

public final class VungleAdCallback2 implements PlayAdCallback {
    public final EpisodeAdapter.EpisodeViewHolder listener;
    public final Episode source;
    public final int position;
    public final Context context;

    @Override
    public final void creativeId(String placementReferenceId) {}

    @Override
    public final void onAdClick(String placementReferenceId) {}

    @Override
    public final void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // Runs for any ending, whether or not the view counted as successful or the call to action
        // was clicked.
        listener.playEpisode(source, position, context);
    }

    @Override
    public final void onAdEnd(String placementReferenceId) {}

    @Override
    public final void onAdLeftApplication(String placementReferenceId) {}

    @Override
    public final void onAdRewarded(String placementReferenceId) {}

    @Override
    public final void onAdStart(String placementReferenceId) {}

    @Override
    public final void onAdViewed(String placementReferenceId) {}

    @Override
    public final void onError(String placementReferenceId, VungleException exception) {}

    /**
     * Arguments come in the order position, context, episode, row holder, which differs from the
     * field order.
     */
    public VungleAdCallback2(int position, Context context, Episode source, EpisodeAdapter.EpisodeViewHolder listener) {
        this.listener = listener;
        this.source = source;
        this.position = position;
        this.context = context;
    }
}
