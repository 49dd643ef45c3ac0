/*
 * Handles the confirm click in the rewarded-ad dialog for an episode. The settings name a rewarded
 * network, and that value is compared in turn against the string resource for each supported
 * network; the first match runs that network's show flow. Each branch hands the holder, episode,
 * position and reward flag to a network-specific listener that acts after the ad. The adapter
 * reached through the holder supplies the context, the settings and any cached ad objects. A value
 * that matches no network shows no ad, and the dialog is dismissed in every case.
 */
package app.player.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import model.Episode;

public final class RewardAdClickListener implements View.OnClickListener {
    public final SeasonsAdapter.EpisodeHolder clickHandler;
    public final Episode item;
    public final int position;
    /**
     * Passed unchanged to each reward listener; in RewardEarnedListener, true leads to choosing a
     * playback source and false to starting a download.
     */
    public final boolean rewardFlag;
    public final Dialog dialog;

    public RewardAdClickListener(SeasonsAdapter.EpisodeHolder clickHandler, Episode item,
                                 int position, boolean rewardFlag, Dialog dialog) {
        this.clickHandler = clickHandler;
        this.item = item;
        this.position = position;
        this.rewardFlag = rewardFlag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Episode item = this.item;
        int position = this.position;
        boolean rewardFlag = this.rewardFlag;
        SeasonsAdapter.EpisodeHolder handler = this.clickHandler;
        SeasonsAdapter adapterRef = handler.owner;
        String provider = adapterRef.configProvider.getSettings().getRewardedNetwork();
        Context ctx = adapterRef.context;
        // Several branches cast the context to SerieDetailsActivity, so the adapter must have been
        // built with that activity as its context or a ClassCastException follows.
        if (ctx.getString(R.string.applovin).equals(provider)) {
            adapterRef.applovinRewardedAd =
                    MaxRewardedAd.getInstance(adapterRef.configProvider.getSettings().getApplovinRewardUnitId(),
                            (SerieDetailsActivity) ctx);
            // The ad is shown only if isReady reports true right after loadAd is requested; the
            // reward listener is attached only after that.
            adapterRef.applovinRewardedAd.loadAd();
            if (adapterRef.applovinRewardedAd.isReady()) {
                adapterRef.applovinRewardedAd.showAd();
            }
            adapterRef.applovinRewardedAd
                    .setListener(new RewardedAdListener(handler, rewardFlag, item, position));
        } else if (ctx.getString(R.string.vungle).equals(provider)) {
            // Vungle plays the configured reward placement with a default AdConfig; its outcome
            // reaches VunglePlayListener with the episode data.
            AdConfig config = new AdConfig();
            Vungle.playAd(adapterRef.configProvider.getSettings().getVungleRewardPlacement(), config,
                    new VunglePlayListener(handler, rewardFlag, item, position));
        } else if (ctx.getString(R.string.appnext).equals(provider)) {
            // The Appnext video object comes from the adapter, and showAd is called before the
            // callbacks are set. Only the close callback receives the episode data; the load,
            // open, click and error callbacks carry none.
            adapterRef.appnextRewardedVideo.showAd();
            adapterRef.appnextRewardedVideo.setOnAdLoadedCallback(new AppnextAdLoadedListener());
            adapterRef.appnextRewardedVideo.setOnAdOpenedCallback(new AppnextAdOpenedListener());
            adapterRef.appnextRewardedVideo.setOnAdClickedCallback(new AppnextAdClickedListener());
            adapterRef.appnextRewardedVideo
                    .setOnAdClosedCallback(new AppnextAdClosedListener(handler, rewardFlag, item, position));
            adapterRef.appnextRewardedVideo.setOnAdErrorCallback(new AppnextAdErrorListener());
            adapterRef.appnextRewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.f0_2(20));
        } else if (ctx.getString(R.string.ironsource).equals(provider)) {
            // IronSource is asked to show the configured placement first, then the LevelPlay
            // listener carrying the episode data is registered.
            IronSource.showRewardedVideo(adapterRef.configProvider.getSettings().getIronsourceRewardPlacement());
            IronSource.setLevelPlayRewardedVideoListener(
                    new IronSourceRewardListener(handler, rewardFlag, item, position));
        } else if (ctx.getString(R.string.unityads).equals(provider)) {
            // Unity Ads is only asked to load the placement here; this branch makes no show call
            // itself, and the load listener receives the episode data.
            UnityAds.load(adapterRef.configProvider.getSettings().getUnityRewardPlacement(),
                    new UnityAdLoadListener(handler, rewardFlag, item, position));
        } else if (ctx.getString(R.string.admob).equals(provider)) {
            RewardedAd rewarded = adapterRef.rewardedAd;
            // The AdMob ad must have been loaded earlier into the adapter; while it is still null,
            // the user gets a toast and no reward path runs.
            if (rewarded == null) {
                Toast.makeText(ctx, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                // The full-screen callback is set before show so that failures and dismissals of
                // this ad are reported to the holder.
                rewarded.setFullScreenContentCallback(new FullScreenAdCallback(handler));
                adapterRef.rewardedAd.show((SerieDetailsActivity) ctx,
                        new RewardEarnedListener(handler, rewardFlag, item, position));
            }
        } else if (ctx.getString(R.string.appodeal).equals(provider)) {
            Appodeal.show((SerieDetailsActivity) ctx, 128);
            // The Appodeal rewarded-video callbacks, which carry the episode data, are registered
            // after the show request.
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(handler, rewardFlag, item, position));
        } else if (ctx.getString(R.string.facebook).equals(provider)) {
            // For Facebook an interstitial, not a rewarded ad, is built with the configured id;
            // its listener carries the episode data and is passed in through the load config.
            InterstitialAd interstitial =
                    new InterstitialAd(ctx, adapterRef.configProvider.getSettings().getFacebookInterstitialId());
            InterstitialDismissListener listener =
                    new InterstitialDismissListener(handler, interstitial, rewardFlag, item, position);
            InterstitialAd.InterstitialLoadAdConfig config =
                    interstitial.buildLoadAdConfig().withAdListener(listener).build();
            interstitial.loadAd(config);
        }
        // Runs after whichever branch ran, including when no network matched or the AdMob ad was
        // not ready.
        dialog.dismiss();
    }
}
