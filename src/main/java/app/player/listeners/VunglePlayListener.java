/*
 * Handles the end of a Vungle ad played for an episode row. It first requests the next ad with the
 * reward placement id from settings. If the ad was completed, it then either goes on to source
 * selection or starts a download. The single-argument onAdEnd and onAdRewarded are empty, so the
 * outcome depends only on the completed flag.
 */
package app.player.listeners;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import model.Episode;

/**
 * Vungle play listener for an episode row. Only the three-argument onAdEnd acts, and only a
 * completed ad goes on to the episode.
 */
public final class VunglePlayListener implements PlayAdCallback {

    public final SeasonsAdapter.EpisodeHolder host;
    public final boolean showAd;
    public final Episode media;
    public final int index;

    /**
     * Captures the row, the branch flag, the episode and the source index when the ad is
     * requested.
     */
    public VunglePlayListener(SeasonsAdapter.EpisodeHolder host, boolean showAd, Episode media, int index) {
        this.host = host;
        this.showAd = showAd;
        this.media = media;
        this.index = index;
    }


    @Override
    public void onAdEnd(String placementReferenceId, boolean completed, boolean clicked) {
        // The reload runs before the completed check, so a new ad is requested even when the user
        // leaves early. The placement id is read from settings at that moment.
        Vungle.loadAd(host.adapter.configProvider.getSettings().getVungleRewardPlacementId(), new VungleLoadListener());
        if (!completed) {
            return;
        }
        // True calls chooseSource with the stored index, and false downloads the episode through
        // the holder's adapter.
        if (showAd) {
            host.chooseSource(media, index);
        } else {
            SeasonsAdapter.startDownload(host.adapter, media);
        }
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdClick(String placementReferenceId) {
    }

    @Override
    public void onAdEnd(String placementReferenceId) {
    }

    @Override
    public void onAdLeftApplication(String placementReferenceId) {
    }

    @Override
    public void onAdRewarded(String placementReferenceId) {
    }

    @Override
    public void onAdStart(String placementReferenceId) {
    }

    @Override
    public void onAdViewed(String placementReferenceId) {
    }

    @Override
    public void onError(String placementReferenceId, VungleException vungleException) {
    }
}
