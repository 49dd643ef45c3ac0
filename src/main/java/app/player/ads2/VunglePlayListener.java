/*
 * Vungle play callback for a link row. When the ad ends, the item plays through the outer adapter,
 * and the next Vungle ad is preloaded.
 */
package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import serie.MediaItem2;

public final class VunglePlayListener implements PlayAdCallback {
    public final PlayerLinksAdapter.LinkViewHolder parent;
    public final MediaItem2 item;
    public VunglePlayListener(PlayerLinksAdapter.LinkViewHolder parent, MediaItem2 item) {
        this.parent = parent;
        this.item = item;
    }

    /**
     * Playback starts whether or not the ad completed or was clicked. The preload uses the
     * configured Vungle id, and its outcome goes to VungleLoadListener, which ignores it.
     */
    @Override public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        parent.outer.playMovie(item);
        Vungle.loadAd(parent.outer.sessionManager.getConfig().getVungleAdId(), new VungleLoadListener());
    }
    @Override public void onAdStart(String id) {}
    /**
     * The single-argument onAdEnd does nothing, so only the three-argument form starts playback.
     */
    @Override public void onAdEnd(String id) {}
    @Override public void onAdClick(String id) {}
    @Override public void onAdLeftApplication(String id) {}
    @Override public void creativeId(String id) {}
    @Override public void onAdViewed(String id) {}
    @Override public void onAdRewarded(String id) {}
    @Override public void onError(String id, VungleException exception) {}

    public static final class VungleLoadListener implements LoadAdCallback {
        @Override public void onAdLoad(String id) {}
        @Override public void onError(String id, VungleException exception) {}
    }
}
