/*
 * Resumes playback after an AppLovin MAX interstitial closes. When the ad is hidden, the stored
 * item goes to the player's playFromDownload, and then the player's maxInterstitialAd starts
 * loading again. Display failures, load failures and the remaining callbacks do nothing, so only
 * onAdHidden starts playback.
 */
package app.player.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class MaxInterstitialAdListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;

    public MaxInterstitialAdListener(EasyPlexMainPlayer easyPlexMainPlayer, MediaItem2 item) {
        this.player = easyPlexMainPlayer;
        this.item = item;
    }

    @Override
    public final void onAdClicked(MaxAd ad2) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad2, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad2) {
    }

    @Override
    public final void onAdHidden(MaxAd ad2) {
        int unused = EasyPlexMainPlayer.UNSET_VALUE;
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        easyPlexMainPlayer.playFromDownload(this.item);
        // The reload uses the MaxInterstitialAd instance held by the player, after playback has
        // been requested.
        easyPlexMainPlayer.maxInterstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad2) {
    }
}
