/*
 * Appodeal interstitial listener whose only effect is on close: it plays the stored item through
 * playFromDownload. Load failures, show failures and expiry are ignored, so an ad that never
 * closes never starts the item from here.
 */
package app.player.ads;

import com.appodeal.ads.InterstitialCallbacks;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import serie.MediaItem2;

public final class AppodealInterstitialListener implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;

    public AppodealInterstitialListener(EasyPlexMainPlayer player, MediaItem2 item) {
        this.player = player;
        this.item = item;
    }

    /**
     * A show failure does not fall back to playback; only onInterstitialClosed starts the item.
     */
    @Override
    public void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {

    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialExpired() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        if (EasyPlexMainPlayer.UNSET_VALUE == 1) {
        }
        player.playFromDownload(item);

    }
}
