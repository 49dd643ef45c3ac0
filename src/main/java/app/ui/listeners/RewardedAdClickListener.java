/*
 * Shows a rewarded ad from the network named in the session settings before an episode is played,
 * then dismisses the choice dialog. The network name is compared with string resources, and each
 * branch builds a network-specific listener carrying the episode holder, flag, episode and index,
 * so the next step happens in those listeners after the ad. Ad objects for AppLovin, AppNext and
 * AdMob live on the shared EpisodeAdapterOwner, which this click reads and, for AppLovin,
 * replaces.
 */
package app.ui.listeners;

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
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import model.Episode;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Episode episode;
    public final int index;
    public final boolean flag;
    public final EpisodeAdapterOwner.EpisodeHolder owner;

    public RewardedAdClickListener(EpisodeAdapterOwner.EpisodeHolder instance, Episode episode, int index, boolean flag, Dialog dialog) {
        this.owner = instance;
        this.episode = episode;
        this.index = index;
        this.flag = flag;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Episode episode = this.episode;
        int index = this.index;
        boolean flag = this.flag;
        EpisodeAdapterOwner.EpisodeHolder episodeHolder = owner;
        EpisodeAdapterOwner episodeAdapterOwner = episodeHolder.outer;
        // A name that matches no resource shows no ad; the dialog is still dismissed at the end.
        String adProvider = episodeAdapterOwner.sessionManager.getSettings().getRewardedAdNetwork();
        Context context = episodeAdapterOwner.context;
        boolean equals = context.getString(R.string.applovin).equals(adProvider);
        prefs.SessionManager sessionManager = episodeAdapterOwner.sessionManager;
        if (equals) {
            // A fresh instance is requested on every click and stored on the adapter owner. The
            // context must be an AnimeDetailsActivity or the cast throws ClassCastException.
            episodeAdapterOwner.maxAd = MaxRewardedAd.getInstance(sessionManager.getSettings().getApplovinKey(), (AnimeDetailsActivity) context);
            episodeAdapterOwner.maxAd.loadAd();
            // isReady is checked right after loadAd, so the ad is shown on this click only if the
            // SDK already reports it ready. The listener is attached only after that check.
            if (episodeAdapterOwner.maxAd.isReady()) {
                episodeAdapterOwner.maxAd.showAd();
            }
            episodeAdapterOwner.maxAd.setListener(new MaxRewardedListener(episodeHolder, flag, episode, index));
        } else if (context.getString(R.string.vungle).equals(adProvider)) {
            Vungle.playAd(sessionManager.getSettings().getVungleId(), new AdConfig(), new VunglePlayListener(episodeHolder, flag, episode, index));
        } else if (context.getString(R.string.appnext).equals(adProvider)) {
            // showAd is called on the ad object already held by the adapter owner, and its
            // callbacks are set afterwards, so that object must exist before this click.
            episodeAdapterOwner.appnextAd.showAd();
            episodeAdapterOwner.appnextAd.setOnAdLoadedCallback(new AppnextAdLoadedListener());
            episodeAdapterOwner.appnextAd.setOnAdOpenedCallback(new AppnextAdOpenedListener());
            episodeAdapterOwner.appnextAd.setOnAdClickedCallback(new AppnextAdClickedListener());
            episodeAdapterOwner.appnextAd.setOnAdClosedCallback(new AppnextAdClosedListener(episodeHolder, flag, episode, index));
            episodeAdapterOwner.appnextAd.setOnAdErrorCallback(new AdErrorLogger());
            episodeAdapterOwner.appnextAd.setOnVideoEndedCallback(new com.applovin.exoplayer2.g0_2(20));
        } else if (context.getString(R.string.ironsource).equals(adProvider)) {
            IronSource.showRewardedVideo(sessionManager.getSettings().getIronSourceKey());
            IronSource.setLevelPlayRewardedVideoListener(new RewardedVideoListener2(episodeHolder, flag, episode, index));
        } else if (context.getString(R.string.unityads).equals(adProvider)) {
            UnityAds.load(sessionManager.getSettings().getUnityGameId(), new UnityRewardListener(episodeHolder, flag, episode, index));
        } else if (context.getString(R.string.admob).equals(adProvider)) {
            RewardedAd rewardedAd = episodeAdapterOwner.admobAd;
            // AdMob uses the ad preloaded on the adapter owner. If it is null, the user only sees
            // a toast and nothing plays.
            if (rewardedAd == null) {
                Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                rewardedAd.setFullScreenContentCallback(new MoviesHost(episodeHolder));
                episodeAdapterOwner.admobAd.show((AnimeDetailsActivity) context, new RewardCallback(episodeHolder, flag, episode, index));
            }
        } else if (context.getString(R.string.appodeal).equals(adProvider)) {
            // The context is cast to AnimeDetailsActivity here as well.
            Appodeal.show((AnimeDetailsActivity) context, 128);
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener3(episodeHolder, flag, episode, index));
        } else if (context.getString(R.string.facebook).equals(adProvider)) {
            InterstitialAd interstitialAd = new InterstitialAd(context, sessionManager.getSettings().getFacebookPlacementId());
            InterstitialDismissListener interstitialDismissListener = new InterstitialDismissListener(episodeHolder, interstitialAd, flag, episode, index);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialDismissListener).build());
        }
        // Runs after every branch, including the toast and no-match cases.
        dialog.dismiss();
    }
}
