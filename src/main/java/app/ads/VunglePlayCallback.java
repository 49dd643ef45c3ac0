/*
 * Receives Vungle play events for a latest-episodes row: the three-argument onAdEnd plays the
 * episode and requests the next ad, and every other event is ignored.
 */
package app.ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import model.Episode2;

public final class VunglePlayCallback implements PlayAdCallback {

    public final LatestEpisodesAdapter.EpisodeViewHolder holder;

    public final Episode2 item;

    public final int position;

    public VunglePlayCallback(LatestEpisodesAdapter.EpisodeViewHolder holder, Episode2 item, int position) {

        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdStart(String id) {

    }

    /**
     * The one-argument end event does nothing here; the three-argument overload does the work.
     */
    @Override
    public void onAdEnd(String placementReferenceId) {

    }

    /**
     * The episode plays only when the ad completed. A new ad is then requested with the
     * settings id, and that load's result is ignored.
     */
    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

        if (completed) holder.playEpisode(item, position);

        Vungle.loadAd(holder.outer.settingsManager.getSettings().getVungleId(), new VunglePostPlayReloadCallback());
    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void onAdRewarded(String id) {

    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void creativeId(String creativeId) {

    }

    @Override
    public void onAdViewed(String id) {

    }

    /**
     * Play errors are ignored, so the episode does not play and no reload is requested.
     */
    @Override
    public void onError(String placementReferenceId, VungleException exception) {

    }
}
