/*
 * Handles a click on an ad-choice dialog by picking one of four actions from the mode code. Mode 0
 * shows a rewarded ad on the network named in settings and hands playback to per-network
 * listeners. Mode 1 shows a player interstitial the same way. Mode 2 streams an episode source
 * externally, and any other mode streams it in the app. The context and payload are untyped, and
 * each branch casts them to the types it needs, so the creator must pair each mode with matching
 * objects.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.UnityAdFallbackListener;
import com.zalmerix.ui.player.activities.VungleAdFallbackListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import ad.AdSlot;
import model.Episode;
import model.Episode2;
import model.EpisodeSource;
import app.player.ads.AdClosedHandler;
import app.player.ads.AdErrorListener;
import app.player.ads.AdHiddenListener;
import app.player.ads.AppnextAdClickedListener;
import app.player.ads.AppnextAdLoadedListener;
import app.player.ads.AppnextAdOpenedListener;
import app.player.ads.PlayerAppodealListener;
import app.player.ads.PlayerInterstitialListener;
import app.player.ads.PlayerInterstitialLoadCallback;
import app.player.listeners.SeasonsAdapter;
import app.playback.AdsManager;
import app.ui.AppUtils;

/**
 * Holds everything the click needs, so a single class can serve several dialogs.
 */
public final class AdDisplayClickListener implements View.OnClickListener {
    /**
     * 0 is the rewarded unlock for a latest-episodes holder, 1 is the player ad, 2 is the external
     * stream, and any other value is the in-app stream.
     */
    public final int mode;
    /**
     * Cast per mode to a LatestEpisodesAdapter.EpisodeViewHolder, an EasyPlexMainPlayer, a
     * SeasonsAdapter.EpisodeHolder or a StreamClickHandler; a mismatch throws ClassCastException
     * on click.
     */
    public final Object context;
    /**
     * An Episode2 in mode 0, an AdSlot in mode 1 and the default mode, and an Episode in mode 2.
     */
    public final Object payload;
    /**
     * Passed on to the reward and close listeners in modes 0 and 1, and used as an index into the
     * episode's video list in the other modes.
     */
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        int position = this.position;
        Object payload = this.payload;
        Object context = this.context;
        switch (mode) {
            case 0:
                LatestEpisodesAdapter.EpisodeViewHolder holder = (LatestEpisodesAdapter.EpisodeViewHolder) context;
                Episode2 rewardEpisode = (Episode2) payload;
                LatestEpisodesAdapter outer = holder.outer;
                // The network name is compared with string resources in turn; if none matches, no
                // ad is shown but the dialog is still dismissed.
                String rewardedAdNetwork = outer.settings.getSettings().getRewardedAdNetwork();
                if (outer.context.getString(R.string.applovin).equals(rewardedAdNetwork)) {
                    // A fresh MaxRewardedAd is fetched and loaded on each click, and showAd runs
                    // only if it reports ready right after loadAd. The listener is attached after
                    // that call and carries the holder, episode and position for the reward.
                    outer.applovinAd = MaxRewardedAd.getInstance(outer.settings.getSettings().getApplovinRewardUnitId(), (BaseActivity) outer.context);
                    outer.applovinAd.loadAd();
                    if (outer.applovinAd.isReady()) {
                        outer.applovinAd.showAd();
                    }
                    outer.applovinAd.setListener(new MaxRewardListener(holder, rewardEpisode, position));
                } else if (outer.context.getString(R.string.vungle).equals(rewardedAdNetwork)) {
                    // The load uses a callback that does nothing, and playAd is called straight
                    // after it; the reward continuation lives only in VunglePlayCallback.
                    Vungle.loadAd(outer.settings.getSettings().getVungleRewardPlacementId(), new NoOpLoadAdCallback());
                    Vungle.playAd(outer.settings.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VunglePlayCallback(holder, rewardEpisode, position));
                } else if (outer.context.getString(R.string.ironsource).equals(rewardedAdNetwork)) {
                    // Load and show are both requested before the rewarded listener is registered,
                    // and that listener holds the continuation.
                    IronSource.loadRewardedVideo();
                    IronSource.showRewardedVideo(outer.settings.getSettings().getIronsourceRewardPlacementId());
                    IronSource.setRewardedVideoListener(new RewardedVideoCallback(holder, rewardEpisode, position));
                } else if (outer.context.getString(R.string.appnext).equals(rewardedAdNetwork)) {
                    RewardedVideo rewardedVideo = new RewardedVideo(outer.context, outer.settings.getSettings().getAppnextPlacementId());
                    // showAd is called from the loaded callback, so loadAd runs last, after every
                    // callback is set. Closing the ad plays the episode through
                    // holder.playAfterReward.
                    rewardedVideo.setOnAdLoadedCallback((bannerId, creativeType) -> rewardedVideo.showAd());
                    rewardedVideo.setOnAdOpenedCallback(new AdOpenedHandler(0));
                    rewardedVideo.setOnAdClickedCallback(new AdClickedHandler(0));
                    rewardedVideo.setOnAdClosedCallback(() -> holder.playAfterReward(rewardEpisode, position));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorToaster(holder, 0));
                    rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.a.l_2(28));
                    rewardedVideo.loadAd();
                } else if (outer.context.getString(R.string.unityads).equals(rewardedAdNetwork)) {
                    UnityAds.load(outer.settings.getSettings().getUnityRewardPlacementId(), new UnityAdLoadListener(holder, rewardEpisode, position));
                } else if (outer.context.getString(R.string.admob).equals(rewardedAdNetwork)) {
                    // Only an already loaded outer.rewardedAd is used; when it is null, a toast is
                    // shown and nothing plays.
                    if (outer.rewardedAd == null) {
                        Toast.makeText(outer.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        outer.rewardedAd.setFullScreenContentCallback(new MovieListBindingBase(holder));
                        outer.rewardedAd.show((BaseActivity) outer.context, new RewardEarnedListener2(holder, rewardEpisode, position));
                    }
                } else if (outer.context.getString(R.string.facebook).equals(rewardedAdNetwork)) {
                    // This branch loads a Facebook interstitial with the interstitial ID, and the
                    // listener receives that ad together with the episode and position.
                    InterstitialAd interstitialAd = new InterstitialAd(outer.context, outer.settings.getSettings().getFacebookInterstitialId());
                    InterstitialDownloadListener interstitialDownloadListener = new InterstitialDownloadListener(holder, interstitialAd, rewardEpisode, position);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialDownloadListener).build());
                } else if (outer.context.getString(R.string.appodeal).equals(rewardedAdNetwork)) {
                    // show is called before the rewarded callbacks are registered.
                    Appodeal.show((BaseActivity) outer.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoFinishListener(holder, rewardEpisode, position));
                }
                // Dismissed here whatever the branch did, including when no network matched.
                dialog.dismiss();
                break;
            case 1:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) context;
                AdSlot adSlot = (AdSlot) payload;
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                // Mode 1 reads the separate player ad network setting.
                String playerAdNetwork = easyPlexMainPlayer.settingsManager.getSettings().getPlayerAdNetwork();
                if (easyPlexMainPlayer.getString(R.string.unityads).equals(playerAdNetwork)) {
                    // A null Unity player placement gives a "not ready" toast and no ad.
                    if (easyPlexMainPlayer.settingsManager.getSettings().getUnityPlayerPlacementId() == null) {
                        AppUtils.showToast(easyPlexMainPlayer, easyPlexMainPlayer.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(easyPlexMainPlayer.settingsManager.getSettings().getUnityPlayerPlacementId(), new UnityAdFallbackListener(easyPlexMainPlayer, adSlot, position));
                    }
                } else if (easyPlexMainPlayer.getString(R.string.applovin).equals(playerAdNetwork)) {
                    // The player's existing maxInterstitialAd is shown only when the AppLovin
                    // interstitial unit ID is non-null and non-empty; otherwise the click does
                    // nothing but dismiss.
                    if (easyPlexMainPlayer.settingsManager.getSettings().getApplovinInterstitialUnitId() != null && !easyPlexMainPlayer.settingsManager.getSettings().getApplovinInterstitialUnitId().isEmpty()) {
                        easyPlexMainPlayer.maxInterstitialAd.showAd();
                        easyPlexMainPlayer.maxInterstitialAd.setListener(new AdHiddenListener(easyPlexMainPlayer, adSlot, position));
                    }
                } else if (easyPlexMainPlayer.getString(R.string.vungle).equals(playerAdNetwork)) {
                    // Only a load is requested here; VungleAdFallbackListener receives the result
                    // along with the slot and position.
                    Vungle.loadAd(easyPlexMainPlayer.settingsManager.getSettings().getVunglePlayerPlacementId(), new VungleAdFallbackListener(easyPlexMainPlayer, adSlot, position));
                } else if (easyPlexMainPlayer.getString(R.string.ironsource).equals(playerAdNetwork)) {
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new PlayerInterstitialListener(easyPlexMainPlayer, adSlot, position));
                } else if (easyPlexMainPlayer.getString(R.string.appnext).equals(playerAdNetwork)) {
                    // A new Appnext interstitial is created, and loadAd and showAd run before the
                    // callbacks are attached. Only the closed callback carries the player, slot
                    // and position.
                    Interstitial interstitial = new Interstitial(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAppnextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(new AppnextAdLoadedListener());
                    interstitial.setOnAdOpenedCallback(new AppnextAdOpenedListener());
                    interstitial.setOnAdClickedCallback(new AppnextAdClickedListener());
                    interstitial.setOnAdClosedCallback(new AdClosedHandler(easyPlexMainPlayer, adSlot, position));
                    interstitial.setOnAdErrorCallback(new AdErrorListener());
                } else if (easyPlexMainPlayer.getString(R.string.admob).equals(playerAdNetwork)) {
                    // Each click builds a new AdRequest, and the load callback receives the
                    // player, slot and position.
                    AdRequest request = new AdRequest.Builder().build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAdmobInterstitialUnitId(), request, new PlayerInterstitialLoadCallback(easyPlexMainPlayer, adSlot, position));
                } else if (easyPlexMainPlayer.getString(R.string.appodeal).equals(playerAdNetwork)) {
                    Appodeal.show(easyPlexMainPlayer, Appodeal.INTERSTITIAL);
                    Appodeal.setInterstitialCallbacks(new PlayerAppodealListener(easyPlexMainPlayer, adSlot, position));
                }
                dialog.dismiss();
                break;
            case 2:
                SeasonsAdapter.EpisodeHolder holder2 = (SeasonsAdapter.EpisodeHolder) context;
                Episode episode = (Episode) payload;
                SeasonsAdapter outer2 = holder2.getAdapter();
                // position indexes the episode's video list, so an out-of-range value throws
                // IndexOutOfBoundsException.
                AppUtils.streamEpisodeExternally(outer2.context, ((EpisodeSource) episode.getVideos().get(position)).getLink(), episode, outer2.configProvider);
                // hide leaves the dialog undismissed, unlike the ad branches above.
                dialog.hide();
                break;
            default:
                AdsManager.AdsManagerCallback.StreamClickHandler streamClickHandler = (AdsManager.AdsManagerCallback.StreamClickHandler) context;
                AdSlot adSlot2 = (AdSlot) payload;
                AdsManager.AdsManagerCallback adsManagerCallback = streamClickHandler.outer;
                // Always streams from the slot's first episode, with position picking the video
                // source.
                AppUtils.streamEpisode(adsManagerCallback.outer.context, ((EpisodeSource) ((Episode) adSlot2.getEpisodes().get(0)).getVideos().get(position)).getLink(), (Episode) adSlot2.getEpisodes().get(0), adsManagerCallback.outer.settings);
                dialog.hide();
                break;
        }
    }

    /**
     * The argument order differs from the field order, with mode last.
     */
    public AdDisplayClickListener(Object context, Object payload, int position, Dialog dialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
    }
}
