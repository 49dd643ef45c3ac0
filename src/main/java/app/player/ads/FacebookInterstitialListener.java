/*
 * Facebook interstitial listener that handles both ends of the ad. It shows the interstitial as
 * soon as loading finishes, and when the user dismisses it, it plays the stored item through
 * playFromDownload. Errors are ignored, so a failed load leaves the item unplayed.
 */
package app.player.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import serie.MediaItem2;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final EasyPlexMainPlayer player;
    /**
     * The same ad object this listener was attached to, kept so onAdLoaded can call show on it.
     */
    public final InterstitialAd interstitialAd;
    public final MediaItem2 item;

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (EasyPlexMainPlayer.UNSET_VALUE == 1) {
        }
        player.playFromDownload(item);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public FacebookInterstitialListener(EasyPlexMainPlayer player, InterstitialAd interstitialAd, MediaItem2 item) {
        this.player = player;
        this.interstitialAd = interstitialAd;
        this.item = item;
    }
}
