/*
 * Resumes episode playback in EasyPlexMainPlayer once an Appodeal interstitial closes, passing the
 * ad slot and action it was built with to the play call. Only onInterstitialClosed acts; the other
 * callbacks leave the player untouched.
 */
package app.player.ads;

import com.appodeal.ads.InterstitialCallbacks;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import ad.AdSlot;
import player.PlayerController;

public final class PlayerAppodealListener implements InterstitialCallbacks {

    public final EasyPlexMainPlayer player;
    public final AdSlot adUnit;
    public final int adAction;

    public PlayerAppodealListener(EasyPlexMainPlayer easyPlexMainPlayer, AdSlot adSlot, int i) {
        this.player = easyPlexMainPlayer;
        this.adUnit = adSlot;
        this.adAction = i;
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialExpired() {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialLoaded(boolean z) {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public final void onInterstitialClosed() {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // A subtitle language equal to "1" sends playback to playSeriesEpisode; any other value
        // goes to playAnimeEpisode, both with the same slot and action.
        if (((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleLanguage().equals("1")) {
            easyPlexMainPlayer.playSeriesEpisode(this.adUnit, this.adAction);
        } else {
            easyPlexMainPlayer.playAnimeEpisode(this.adUnit, this.adAction);
        }
    }
}
