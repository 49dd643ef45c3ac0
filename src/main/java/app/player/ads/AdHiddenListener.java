/*
 * Reacts to an interstitial being closed by reloading it and then starting playback of the episode
 * held in the listener; the other ad callbacks do nothing.
 */
package app.player.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import ad.AdSlot;

import player.PlayerController;

public final class AdHiddenListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    public final AdSlot adUnit;
    public final int position;

    public AdHiddenListener(EasyPlexMainPlayer player, AdSlot adUnit, int position) {
        this.player = player;
        this.adUnit = adUnit;
        this.position = position;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reload first so a fresh interstitial is ready for the next show.
        player.maxInterstitialAd.loadAd();
        // A subtitle-language value of exactly "1" selects series playback; any other string,
        // including an empty one, selects anime playback with the same slot and position.
        int type = ((PlayerController) player.getPlayerController()).getSubtitleLanguage().equals("1") ? 1 : 0;
        if (type == 1) {
            player.playSeriesEpisode(adUnit, position);
        } else {
            player.playAnimeEpisode(adUnit, position);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error){
    }
}
