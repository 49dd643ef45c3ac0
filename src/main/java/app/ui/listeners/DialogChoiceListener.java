package app.ui.listeners;

import app.playback.AdsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.ads.AdmobFullScreenCallback;
import app.ads.AppnextClickedCallback;
import app.ads.AppnextClosedCallback;
import app.ads.AppnextErrorCallback;
import app.ads.AppnextOpenedCallback;
import app.ads.DeviceSelection;
import app.ads.DownloadActions;
import app.ads.InterstitialRewardListener;
import app.ads.LevelPlayRewardListener;
import app.ads.NoOpLoadAdCallback;
import app.ads.PlayAdEndCallback;
import app.ads.PlaybackActions;
import app.ads.QualityPickerCallback;
import app.ads.QualitySelectionListener;
import app.ads.RewardEarnedListener;
import app.ads.RewardedVideoListener2;
import app.ads.SourceListRenderer.SourceListHolder;
import app.ads.SourcePickAltCallback;
import app.ads.UnityAdsLoadListener;
import app.player.listeners.QualitySelectCallback;
import app.player.listeners.SeasonsAdapter;
import app.playback.StreamPickCallback;
import app.playback.StreamQualityCallback;
import app.search.ui.MovieListRenderer.MovieListHolder;
import app.ui.AppUtils;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.animes.LinkSelectCallback;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.seriedetails.DirectSourceListener;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity.PlaybackSourceObserver;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import content.ContentState;

import quality.QualityOption;

import media.MediaGroup;

import model.Episode;
import model.Episode2;

import observers.ResultObserver;

import prefs.SessionManager;

import list.InterstitialLoader;

import serie.CastMediaRequest;
import serie.MediaItem2;

import ad.AdSlot;

import java.util.ArrayList;

/**
 * Click handler for one row of a choice dialog. The action value picks the branch. Each branch
 * casts owner, items and data to the types it expects, so a mismatched combination throws
 * ClassCastException on click. index is the tapped row.
 */
public final class DialogChoiceListener implements View.OnClickListener {
    // Selects which caller this listener serves.
    public final int action;
    public final int index;
    public final Object owner;
    public final Object data;
    public final Object items;
    public final Dialog dialog;

    /**
     * Argument order here is index, action, dialog, owner, items, data. The other two constructors
     * take the action last.
     */
    public DialogChoiceListener(int i, int i2, Dialog dialog, Object owner, Object items, Object data) {
        this.action = i2;
        this.owner = owner;
        this.items = items;
        this.index = i;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        int i2 = this.action;
        Dialog dialog = this.dialog;
        Object obj = this.data;
        Object obj2 = this.items;
        Object obj3 = this.owner;
        // Every branch except action 2 hides the dialog with hide(). Action 2 calls dismiss().
        switch (i2) {
            case 0:
                LinkSelectCallback linkSelectCallback = (LinkSelectCallback) obj3;
                ArrayList arrayList = (ArrayList) obj2;
                CastMediaRequest castMediaRequest = (CastMediaRequest) obj;
                linkSelectCallback.getClass();
                // Opens the stream in MX Player, or its store page when it is not installed.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) arrayList.get(i)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", castMediaRequest.getTitle());
                Bundle m = IntentBundles.build(intent, "poster", castMediaRequest.getPoster());
                AnimeDetailsActivity animeDetailsActivity = linkSelectCallback.host.activity;
                TextUtil.putHeaders(animeDetailsActivity.userAgent, m, "User-Agent");
                // The same header bundle goes under both extra keys, so a player reading either
                // key receives the headers put into it.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", m);
                intent.putExtra("headers", m);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsActivity.startActivity(intent);
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    animeDetailsActivity.startActivity(intent2);
                    return;
                }
            case 1:
                QualitySelectionListener qualitySelectionListener = (QualitySelectionListener) obj3;
                Episode2 episode2 = (Episode2) obj;
                ArrayList arrayList2 = (ArrayList) obj2;
                qualitySelectionListener.getClass();
                String str = ((QualityOption) arrayList2.get(i)).url;
                DownloadActions.DownloadActionHandler.startDownload(qualitySelectionListener.owner, episode2, str);
                dialog.hide();
                return;
            case 2:
                PlaybackActions.PlaybackActionHandler playbackActionHandler = (PlaybackActions.PlaybackActionHandler) obj3;
                Episode2 episode22 = (Episode2) obj2;
                String str2 = (String) obj;
                PlaybackActions playbackActions = playbackActionHandler.actions;
                // The setting must equal one of these literals exactly. Any other value shows no
                // ad, but the dialog is still dismissed.
                String adProvider = playbackActions.sessionManager.getSettings().getAdProvider();
                boolean equals = "Vungle".equals(adProvider);
                SessionManager sessionManager = playbackActions.sessionManager;
                if (equals) {
                    Vungle.loadAd(sessionManager.getSettings().getVungleId(), new NoOpLoadAdCallback());
                    // playAd is issued right after loadAd, without waiting for the load to finish.
                    Vungle.playAd(sessionManager.getSettings().getVungleId(), new AdConfig(), new PlayAdEndCallback(i, episode22, playbackActionHandler, str2));
                } else {
                    boolean equals2 = "AppNext".equals(adProvider);
                    Context context = playbackActions.context;
                    if (equals2) {
                        // The completion callbacks in this and the following branches are all
                        // built from the same index, episode, handler and url.
                        RewardedVideo rewardedVideo = new RewardedVideo(context, sessionManager.getSettings().getAppnextId());
                        rewardedVideo.setOnAdLoadedCallback((bannerId, creativeType) -> rewardedVideo.showAd());
                        rewardedVideo.setOnAdOpenedCallback(new AppnextOpenedCallback(1));
                        rewardedVideo.setOnAdClickedCallback(new AppnextClickedCallback(1));
                        rewardedVideo.setOnAdClosedCallback(new AppnextClosedCallback(i, episode22, playbackActionHandler, str2));
                        rewardedVideo.setOnAdErrorCallback(new AppnextErrorCallback());
                        rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.a0_2(18));
                        rewardedVideo.loadAd();
                    } else if ("Ironsource".equals(adProvider)) {
                        IronSource.showRewardedVideo(sessionManager.getSettings().getIronSourceKey());
                        IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(i, episode22, playbackActionHandler, str2));
                    } else if ("UnityAds".equals(adProvider)) {
                        UnityAds.load(sessionManager.getSettings().getUnityGameId(), new UnityAdsLoadListener(i, episode22, playbackActionHandler, str2));
                    } else if ("Admob".equals(adProvider)) {
                        RewardedAd rewardedAd = playbackActions.rewardedAd;
                        // With no AdMob ad loaded, only a toast appears and no reward callback is
                        // registered.
                        if (rewardedAd == null) {
                            Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                        } else {
                            rewardedAd.setFullScreenContentCallback(new AdmobFullScreenCallback(playbackActionHandler));
                            // The context must be a BaseActivity here, or the cast throws.
                            playbackActions.rewardedAd.show((BaseActivity) context, new RewardEarnedListener(i, episode22, playbackActionHandler, str2));
                        }
                    } else if ("Facebook".equals(adProvider)) {
                        InterstitialAd interstitialAd = new InterstitialAd(context, sessionManager.getSettings().getFacebookPlacementId());
                        InterstitialRewardListener interstitialRewardListener = new InterstitialRewardListener(playbackActionHandler, interstitialAd, str2, episode22, i);
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialRewardListener).build());
                    } else if ("Appodeal".equals(adProvider)) {
                        Appodeal.show((BaseActivity) context, 128);
                        Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener2(i, episode22, playbackActionHandler, str2));
                    }
                }
                // Runs after every provider branch, including when no ad was shown.
                dialog.dismiss();
                return;
            case 3:
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) obj3;
                ArrayList arrayList3 = (ArrayList) obj2;
                Episode2 episode23 = (Episode2) obj;
                PlaybackActions.PlaybackActionHandler playbackActionHandler2 = qualityPickerCallback.handler;
                AppUtils.playStream(playbackActionHandler2.actions.context, ((QualityOption) arrayList3.get(i)).url, episode23, playbackActionHandler2.actions.sessionManager);
                dialog.hide();
                return;
            case 4:
                SourcePickAltCallback sourcePickAltCallback = (SourcePickAltCallback) obj3;
                ArrayList arrayList4 = (ArrayList) obj2;
                MediaItem2 mediaItem2 = (MediaItem2) obj;
                SourceListHolder sourceListHolder = sourcePickAltCallback.holder;
                // Needs at least one media group holding at least one episode, or get(0) throws.
                // Actions 6 and 7 have the same requirement.
                AppUtils.playWithSource(sourceListHolder.renderer.context, ((QualityOption) arrayList4.get(i)).url, (Episode) ((MediaGroup) mediaItem2.getMediaGroups().get(0)).getEpisodes().get(0), sourceListHolder.renderer.sessionManager);
                dialog.hide();
                return;
            case 5:
                DeviceSelection deviceSelection = (DeviceSelection) obj3;
                Episode2 episode24 = (Episode2) obj;
                ArrayList arrayList5 = (ArrayList) obj2;
                deviceSelection.getClass();
                String str3 = ((QualityOption) arrayList5.get(i)).url;
                deviceSelection.holder.launchEasyplexPlayer(0, episode24, str3);
                dialog.hide();
                return;
            case 6:
                MovieListHolder.ItemHolder externalPlayerAction = (MovieListHolder.ItemHolder) obj3;
                ArrayList arrayList6 = (ArrayList) obj2;
                MediaItem2 mediaItem22 = (MediaItem2) obj;
                MovieListHolder movieListHolder = externalPlayerAction.holder;
                AppUtils.playMovie(movieListHolder.renderer.context, ((QualityOption) arrayList6.get(i)).url, (Episode) ((MediaGroup) mediaItem22.getMediaGroups().get(0)).getEpisodes().get(0), movieListHolder.renderer.sessionManager);
                dialog.hide();
                return;
            case 7:
                MovieListHolder.ItemHolder playAction = (MovieListHolder.ItemHolder) obj3;
                ArrayList arrayList7 = (ArrayList) obj2;
                MediaItem2 mediaItem23 = (MediaItem2) obj;
                MovieListHolder movieListHolder2 = playAction.holder;
                AppUtils.playWithSource(movieListHolder2.renderer.context, ((QualityOption) arrayList7.get(i)).url, (Episode) ((MediaGroup) mediaItem23.getMediaGroups().get(0)).getEpisodes().get(0), movieListHolder2.renderer.sessionManager);
                dialog.hide();
                return;
            case 8:
                MovieListHolder.ItemHolder sourceAction = (MovieListHolder.ItemHolder) obj3;
                MediaItem2 mediaItem24 = (MediaItem2) obj;
                ArrayList arrayList8 = (ArrayList) obj2;
                sourceAction.getClass();
                String str4 = ((QualityOption) arrayList8.get(i)).url;
                String id = mediaItem24.getId();
                sourceAction.startSource(mediaItem24, str4, id);
                dialog.hide();
                return;
            case 9:
                MovieListHolder.ItemHolder downloadAction = (MovieListHolder.ItemHolder) obj3;
                ArrayList arrayList9 = (ArrayList) obj2;
                MediaItem2 mediaItem25 = (MediaItem2) obj;
                MovieListHolder movieListHolder3 = downloadAction.holder;
                Context context2 = movieListHolder3.renderer.context;
                // This action always downloads the first link. Here index selects an entry of
                // getStates() instead, and it must be within that list.
                String str5 = ((QualityOption) arrayList9.get(0)).url;
                prefs.SessionManager sessionManager2 = movieListHolder3.renderer.sessionManager;
                ContentState contentState = (ContentState) mediaItem25.getStates().get(i);
                AppUtils.downloadEpisode(context2, str5, mediaItem25, sessionManager2);
                dialog.hide();
                return;
            case 10:
                SeasonsAdapter.EpisodeHolder.ReviewItemHolder reviewViewHolder = (SeasonsAdapter.EpisodeHolder.ReviewItemHolder) obj3;
                ArrayList arrayList10 = (ArrayList) obj2;
                Episode episode3 = (Episode) obj;
                SeasonsAdapter.EpisodeHolder episodeHolder = reviewViewHolder.holder;
                AppUtils.playInPlayer(episodeHolder.adapter.context, ((QualityOption) arrayList10.get(i)).url, episode3, episodeHolder.adapter.configProvider);
                dialog.hide();
                return;
            case 11:
                QualitySelectCallback qualitySelectCallback = (QualitySelectCallback) obj3;
                ArrayList arrayList11 = (ArrayList) obj2;
                Episode2 episode25 = (Episode2) obj;
                qualitySelectCallback.getClass();
                String str6 = ((QualityOption) arrayList11.get(i)).url;
                EpisodeDetailsActivity episodeDetailsActivity = qualitySelectCallback.activity;
                AppUtils.downloadWithBundle(episodeDetailsActivity, str6, episode25, episodeDetailsActivity.context);
                dialog.hide();
                return;
            case 12:
                DirectSourceListener directSourceListener = (DirectSourceListener) obj3;
                AdSlot adSlot = (AdSlot) obj;
                ArrayList arrayList12 = (ArrayList) obj2;
                directSourceListener.getClass();
                // Plays once per episode in the slot, always with the same link, and calls hide()
                // each time. An empty slot plays nothing and leaves the dialog showing.
                for (Episode episode : adSlot.getEpisodes()) {
                    PlaybackSourceObserver playbackSourceObserver = directSourceListener.holder;
                    AppUtils.playMovie(playbackSourceObserver.activity, ((QualityOption) arrayList12.get(i)).url, episode, playbackSourceObserver.activity.sessionManager);
                    dialog.hide();
                }
                return;
            case 13:
                StreamQualityCallback streamQualityCallback = (StreamQualityCallback) obj3;
                ArrayList arrayList13 = (ArrayList) obj2;
                MediaItem2 mediaItem26 = (MediaItem2) obj;
                AdsManager.AdsManagerCallback.StreamLauncherItem resultObserver = streamQualityCallback.owner;
                Context context3 = resultObserver.outer.outer.context;
                // As in action 9, the first link is always used. index picks the content state
                // that is passed along, so it must be in range of getStates().
                String str7 = ((QualityOption) arrayList13.get(0)).url;
                SessionManager sessionManager3 = resultObserver.outer.outer.sessionManager;
                AppUtils.playEpisode(context3, str7, mediaItem26, (ContentState) mediaItem26.getStates().get(i));
                dialog.hide();
                return;
            // Any action outside 0–13 lands here. owner must then be a StreamPickCallback, and the
            // slot must hold at least one episode.
            default:
                StreamPickCallback streamPickCallback = (StreamPickCallback) obj3;
                ArrayList arrayList14 = (ArrayList) obj2;
                AdSlot adSlot2 = (AdSlot) obj;
                AdsManager.AdsManagerCallback.StreamClickHandler resultObserver2 = streamPickCallback.parent;
                AppUtils.playInPlayer(resultObserver2.outer.outer.context, ((QualityOption) arrayList14.get(i)).url, (Episode) adSlot2.getEpisodes().get(0), resultObserver2.outer.outer.sessionManager);
                dialog.hide();
                return;
        }
    }

    /**
     * Fills the same fields as the main constructor, with the action given last.
     */
    public DialogChoiceListener(InterstitialLoader.ItemActionHolder callback, Object data, ArrayList arrayList, int i, Dialog dialog, int i2) {
        this.action = i2;
        this.owner = callback;
        this.data = data;
        this.items = arrayList;
        this.index = i;
        this.dialog = dialog;
    }

    /**
     * Variant whose data is typed as MediaItem2. The action is also last here.
     */
    public DialogChoiceListener(InterstitialLoader.ItemActionHolder instance, ArrayList arrayList, MediaItem2 mediaItem2, int i, Dialog dialog, int i2) {
        this.action = i2;
        this.owner = instance;
        this.items = arrayList;
        this.data = mediaItem2;
        this.index = i;
        this.dialog = dialog;
    }
}
