/*
 * Drives an IronSource interstitial for EasyPlexMainPlayer: it shows the ad as soon as one is
 * ready and resumes episode playback once the ad closes. The slot and action given to the
 * constructor are passed unchanged to the play call. The load-failure, show-failure, open, click
 * and show-success callbacks do nothing.
 */
package app.player.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import ad.AdSlot;
import player.PlayerController;

public final class PlayerInterstitialListener implements InterstitialListener {

    public final EasyPlexMainPlayer player;
    public final AdSlot adUnit;
    public final int adAction;

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    public PlayerInterstitialListener(EasyPlexMainPlayer easyPlexMainPlayer, AdSlot adSlot, int i) {
        this.player = easyPlexMainPlayer;
        this.adUnit = adSlot;
        this.adAction = i;
    }

    @Override
    public final void onInterstitialAdReady() {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // The ad is shown on the activity that the player's session manager reports, rather than
        // on the player instance.
        IronSource.showInterstitial(easyPlexMainPlayer.sessionManager.getSession().getActivity());
    }

    @Override
    public final void onInterstitialAdClosed() {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // A subtitle language of "1" picks playSeriesEpisode; every other value picks
        // playAnimeEpisode.
        if (((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleLanguage().equals("1")) {
            easyPlexMainPlayer.playSeriesEpisode(this.adUnit, this.adAction);
        } else {
            easyPlexMainPlayer.playAnimeEpisode(this.adUnit, this.adAction);
        }
    }
}
