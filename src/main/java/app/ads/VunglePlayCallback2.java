/*
 * Vungle play callback for a rewarded download. When the ad ends, it starts the download of the
 * stored episode and then requests a new load of the reward placement, so that the next ad can be
 * played. Every other event has an empty body.
 */
package app.ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import model.Episode2;
import app.player.listeners.VungleLoadCallback;

public final class VunglePlayCallback2 implements PlayAdCallback {
    public final DownloadActions.DownloadActionHandler handler;
    public final Episode2 episode;

    public VunglePlayCallback2(DownloadActions.DownloadActionHandler downloadActionHandler, Episode2 episode) {
        this.handler = downloadActionHandler;
        this.episode = episode;
    }

    @Override
    public final void creativeId(String placementReferenceId) {
    }

    @Override
    public final void onAdClick(String placementReferenceId) {
    }

    @Override
    public final void onAdEnd(String placementReferenceId) {
    }

    /**
     * Only this three-argument onAdEnd acts, and it ignores both flags, so a skipped view also
     * starts the download. The single-argument onAdEnd and onAdRewarded do nothing.
     */
    @Override
    public final void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        this.handler.startDownload(this.episode);
        // The reload comes after the download starts and uses the same reward placement ID read
        // from settings.
        Vungle.loadAd(this.handler.outer.settings.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
    }

    @Override
    public final void onAdLeftApplication(String placementReferenceId) {
    }

    @Override
    public final void onAdRewarded(String placementReferenceId) {
    }

    @Override
    public final void onAdStart(String placementReferenceId) {
    }

    @Override
    public final void onAdViewed(String placementReferenceId) {
    }

    /**
     * Play errors are ignored, so neither a download nor a reload follows.
     */
    @Override
    public final void onError(String placementReferenceId, VungleException exception) {
    }
}
