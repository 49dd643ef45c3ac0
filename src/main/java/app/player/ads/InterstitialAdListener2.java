/*
 * Ties an IronSource LevelPlay interstitial to the start of playback for one stored media item.
 * onAdReady shows the interstitial at once, using the placement name from the player's settings.
 * onAdClosed passes the item to the player's playFromDownload, so playback begins only when the ad
 * is closed. The load-failure and show-failure callbacks do nothing.
 */
package app.player.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class InterstitialAdListener2 implements LevelPlayInterstitialListener {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;

    public InterstitialAdListener2(EasyPlexMainPlayer card, MediaItem2 preLoadedPerson) {
        this.player = card;
        this.item = preLoadedPerson;
    }

    @Override
    public final void onAdClicked(AdInfo adInfo){
    }

    @Override
    public final void onAdClosed(AdInfo adInfo){
        int unused = EasyPlexMainPlayer.UNSET_VALUE;
        this.player.playFromDownload(this.item);
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError){
    }

    @Override
    public final void onAdOpened(AdInfo adInfo){
    }

    @Override
    public final void onAdReady(AdInfo adInfo){
        // The placement name is read from the player's current settings each time an ad becomes
        // ready.
        IronSource.showInterstitial(this.player.settingsManager.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo){
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo){
    }
}
