/*
 * Listens to a Vungle ad played before the held request. Only the three-argument onAdEnd acts. It
 * passes the request to host.onAdCompleted and then loads the configured reward placement again
 * with a VungleReloadListener, so a new ad is prepared for the next play. All other callbacks,
 * errors included, do nothing.
 */
package app.playback;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import serie.CastMediaRequest;
import app.playback.AdsManager.AdsManagerCallback;

public final class VunglePlayListener implements PlayAdCallback {
    public final AdsManagerCallback host;
    public final CastMediaRequest request;

    public VunglePlayListener(final AdsManagerCallback host, final CastMediaRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void creativeId(final String creativeId) {
    }

    @Override
    public final void onAdEnd(final String id) {
    }

    @Override
    public final void onAdEnd(final String id, final boolean wasCTAClicked,
                              final boolean wasSuccessfulView) {
        // Runs whether or not the call to action was clicked or the view was successful; neither
        // flag is read.
        final CastMediaRequest castMediaRequest = this.request;
        final AdsManagerCallback playerHost = this.host;
        playerHost.onAdCompleted(castMediaRequest);
        Vungle.loadAd(playerHost.outer.settingsManager.getSettings().getVungleRewardPlacementName(),
                new VungleReloadListener());
    }

    @Override
    public final void onAdStart(final String id) {
    }

    @Override
    public final void onAdViewed(final String id) {
    }

    @Override
    public final void onAdClick(final String id) {
    }

    @Override
    public final void onAdRewarded(final String availability) {
    }

    @Override
    public final void onAdLeftApplication(final String id) {
    }

    @Override
    public final void onError(final String id, final VungleException reason) {
    }
}
