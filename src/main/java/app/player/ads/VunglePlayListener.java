/*
 * Vungle play callback that acts only through the three-argument onAdEnd. There it plays the
 * stored item through playFromDownload, whether or not the view completed or the call to action
 * was clicked. Start, view, click, reward and error events are ignored, so a failed play never
 * starts the item from here.
 */
package app.player.ads;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;
import serie.MediaItem2;

public final class VunglePlayListener implements PlayAdCallback {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;

    @Override
    public void creativeId(String creativeId) {

    }

    @Override
    public void onAdStart(String id) {

    }

    /**
     * The one-argument onAdEnd does nothing; only the three-argument form starts playback.
     */
    @Override
    public void onAdEnd(String placementReferenceId) {

    }

    @Override
    public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        if (EasyPlexMainPlayer.UNSET_VALUE == 1) {
        }
        player.playFromDownload(item);

    }

    @Override
    public void onAdViewed(String placementReferenceId) {

    }

    @Override
    public void onAdClick(String placementId) {

    }

    @Override
    public void onAdRewarded(String placementId) {

    }

    @Override
    public void onAdLeftApplication(String placementId) {

    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {

    }

    public VunglePlayListener(EasyPlexMainPlayer player, MediaItem2 item) {
        this.player = player;
        this.item = item;
    }
}
