/*
 * Turns a tap on one entry of a link-choice dialog into the matching playback, download or
 * rewarded-ad action. Each instance carries an action code, the tapped position, the dialog, an
 * owner object, an item list and a data object. onClick casts owner, items and data to the types
 * that action code expects, and for most codes it reads the URL of the QualityOption at the tapped
 * position. It then calls the handler reached through the owner and hides the dialog, or dismisses
 * it in the rewarded-ad case. Callers must pair each action code with owner, items and data of the
 * matching types, or the casts fail at click time.
 */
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

public final class DialogChoiceListener implements View.OnClickListener {
    // Selects which caller this listener serves.
    public final int action;
    /**
     * Position of the tapped entry. Most actions use it to pick the QualityOption from items;
     * actions 9 and 13 use it to pick a ContentState, and action 2 passes it to the reward
     * callbacks.
     */
    public final int index;
    /**
     * Handler object whose concrete type depends on action, for example LinkSelectCallback for 0,
     * QualitySelectionListener for 1 and MovieListHolder.ItemHolder for 6 to 9.
     */
    public final Object owner;
    /**
     * Episode, media item or ad slot that the chosen link is played or downloaded for; action 2
     * instead stores the media type string here.
     */
    public final Object data;
    /**
     * List of QualityOption entries for every action except 2, where it holds the Episode2 that
     * the rewarded ad unlocks.
     */
    public final Object items;
    /**
     * Dialog that onClick hides or dismisses once the chosen action has been started.
     */
    public final Dialog dialog;

    /**
     * Parameter order here is index, action, dialog, owner, items, data. The other two
     * constructors take the same values in other orders, so each caller must match the overload it
     * uses.
     */
    public DialogChoiceListener(int index, int action, Dialog dialog, Object owner, Object items, Object data) {
        this.action = action;
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Action codes 0 to 13 are handled explicitly, and any other value falls to the default
        // StreamPickCallback branch.
        switch (this.action) {
            case 0:
                LinkSelectCallback linkSelectCallback = (LinkSelectCallback) this.owner;
                ArrayList mxLinks = (ArrayList) this.items;
                CastMediaRequest castMediaRequest = (CastMediaRequest) this.data;
                // The getClass result is discarded, but the call throws NullPointerException here
                // if owner is null, before any intent is built.
                linkSelectCallback.getClass();
                // Opens the stream in MX Player, or its store page when it is not installed.
                Intent intent = new Intent("android.intent.action.VIEW");
                // The tapped option's URL gets a generic video MIME type, and setPackage limits
                // the intent to that single player package.
                intent.setDataAndType(Uri.parse(((QualityOption) mxLinks.get(this.index)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", castMediaRequest.getTitle());
                // The returned bundle is filled with the activity's user agent and then attached
                // under both the standard HTTP headers extra and a plain headers key.
                Bundle headers = IntentBundles.build(intent, "poster", castMediaRequest.getPoster());
                AnimeDetailsActivity animeDetailsActivity = linkSelectCallback.host.activity;
                TextUtil.putHeaders(animeDetailsActivity.userAgent, headers, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                // The dialog is hidden only when the player starts. On ActivityNotFoundException
                // the store page opens instead and the dialog stays visible.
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
                QualitySelectionListener qualitySelectionListener = (QualitySelectionListener) this.owner;
                Episode2 episode2 = (Episode2) this.data;
                ArrayList downloadLinks = (ArrayList) this.items;
                qualitySelectionListener.getClass();
                String downloadUrl = ((QualityOption) downloadLinks.get(this.index)).url;
                // Starts a download of the tapped URL for the given Episode2, with the quality
                // listener's own owner as the first argument.
                DownloadActions.DownloadActionHandler.startDownload(qualitySelectionListener.owner, episode2, downloadUrl);
                dialog.hide();
                return;
            case 2:
                PlaybackActions.PlaybackActionHandler playbackActionHandler = (PlaybackActions.PlaybackActionHandler) this.owner;
                Episode2 rewardedEpisode = (Episode2) this.items;
                String mediaType = (String) this.data;
                PlaybackActions playbackActions = playbackActionHandler.actions;
                // The configured provider name picks the ad network. Names are compared exactly,
                // and a name that matches no branch shows no ad but still dismisses the dialog
                // below.
                String adProvider = playbackActions.sessionManager.getSettings().getAdProvider();
                boolean isVungle = "Vungle".equals(adProvider);
                SessionManager sessionManager = playbackActions.sessionManager;
                if (isVungle) {
                    // Vungle gets a load request and a play request back to back.
                    // PlayAdEndCallback carries the index, episode, handler and media type so
                    // playback can continue after the ad.
                    Vungle.loadAd(sessionManager.getSettings().getVungleId(), new NoOpLoadAdCallback());
                    Vungle.playAd(sessionManager.getSettings().getVungleId(), new AdConfig(), new PlayAdEndCallback(this.index, rewardedEpisode, playbackActionHandler, mediaType));
                } else {
                    boolean isAppNext = "AppNext".equals(adProvider);
                    Context context = playbackActions.context;
                    if (isAppNext) {
                        RewardedVideo rewardedVideo = new RewardedVideo(context, sessionManager.getSettings().getAppnextId());
                        // The AppNext ad is shown from its loaded callback, so showAd runs only
                        // after the loadAd call below has produced an ad.
                        rewardedVideo.setOnAdLoadedCallback((bannerId, creativeType) -> rewardedVideo.showAd());
                        rewardedVideo.setOnAdOpenedCallback(new AppnextOpenedCallback(1));
                        rewardedVideo.setOnAdClickedCallback(new AppnextClickedCallback(1));
                        rewardedVideo.setOnAdClosedCallback(new AppnextClosedCallback(this.index, rewardedEpisode, playbackActionHandler, mediaType));
                        rewardedVideo.setOnAdErrorCallback(new AppnextErrorCallback());
                        rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.a0_2(18));
                        rewardedVideo.loadAd();
                    } else if ("Ironsource".equals(adProvider)) {
                        // Each remaining network gets a reward listener built from the same four
                        // values, index, episode, handler and media type, so the follow-up step is
                        // the same whichever network served the ad.
                        IronSource.showRewardedVideo(sessionManager.getSettings().getIronSourceKey());
                        IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(this.index, rewardedEpisode, playbackActionHandler, mediaType));
                    } else if ("UnityAds".equals(adProvider)) {
                        UnityAds.load(sessionManager.getSettings().getUnityGameId(), new UnityAdsLoadListener(this.index, rewardedEpisode, playbackActionHandler, mediaType));
                    } else if ("Admob".equals(adProvider)) {
                        RewardedAd rewardedAd = playbackActions.rewardedAd;
                        // AdMob uses an ad already preloaded on playbackActions. If none is there,
                        // the user only sees a toast and no ad plays.
                        if (rewardedAd == null) {
                            Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                        } else {
                            rewardedAd.setFullScreenContentCallback(new AdmobFullScreenCallback(playbackActionHandler));
                            // The context must be a BaseActivity here, or the cast throws
                            // ClassCastException.
                            playbackActions.rewardedAd.show((BaseActivity) context, new RewardEarnedListener(this.index, rewardedEpisode, playbackActionHandler, mediaType));
                        }
                    } else if ("Facebook".equals(adProvider)) {
                        InterstitialAd interstitialAd = new InterstitialAd(context, sessionManager.getSettings().getFacebookPlacementId());
                        InterstitialRewardListener interstitialRewardListener = new InterstitialRewardListener(playbackActionHandler, interstitialAd, mediaType, rewardedEpisode, this.index);
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialRewardListener).build());
                    } else if ("Appodeal".equals(adProvider)) {
                        // Same BaseActivity precondition on the context as the AdMob branch.
                        Appodeal.show((BaseActivity) context, 128);
                        Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener2(this.index, rewardedEpisode, playbackActionHandler, mediaType));
                    }
                }
                // Unlike the hide used by the other actions, dismiss closes the dialog outright;
                // it runs after every provider branch, including the toast and no-match cases.
                dialog.dismiss();
                return;
            case 3:
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) this.owner;
                ArrayList pickerLinks = (ArrayList) this.items;
                Episode2 pickerEpisode = (Episode2) this.data;
                PlaybackActions.PlaybackActionHandler pickerHandler = qualityPickerCallback.handler;
                // Plays the tapped link for the episode, using the context and session manager of
                // the handler's PlaybackActions.
                AppUtils.playStream(pickerHandler.actions.context, ((QualityOption) pickerLinks.get(this.index)).url, pickerEpisode, pickerHandler.actions.sessionManager);
                dialog.hide();
                return;
            case 4:
                SourcePickAltCallback sourcePickAltCallback = (SourcePickAltCallback) this.owner;
                ArrayList altSourceLinks = (ArrayList) this.items;
                MediaItem2 mediaItem2 = (MediaItem2) this.data;
                SourceListHolder sourceListHolder = sourcePickAltCallback.holder;
                // Only the first episode of the first media group is used. An item with no groups,
                // or an empty first group, throws IndexOutOfBoundsException before the dialog is
                // hidden.
                AppUtils.playWithSource(sourceListHolder.renderer.context, ((QualityOption) altSourceLinks.get(this.index)).url, (Episode) ((MediaGroup) mediaItem2.getMediaGroups().get(0)).getEpisodes().get(0), sourceListHolder.renderer.sessionManager);
                dialog.hide();
                return;
            case 5:
                DeviceSelection deviceSelection = (DeviceSelection) this.owner;
                Episode2 deviceEpisode = (Episode2) this.data;
                ArrayList deviceLinks = (ArrayList) this.items;
                deviceSelection.getClass();
                String deviceUrl = ((QualityOption) deviceLinks.get(this.index)).url;
                deviceSelection.holder.launchEasyplexPlayer(0, deviceEpisode, deviceUrl);
                dialog.hide();
                return;
            case 6:
                MovieListHolder.ItemHolder externalPlayerAction = (MovieListHolder.ItemHolder) this.owner;
                ArrayList externalPlayerLinks = (ArrayList) this.items;
                MediaItem2 externalPlayerItem = (MediaItem2) this.data;
                MovieListHolder movieListHolder = externalPlayerAction.holder;
                // Same first-group, first-episode rule as action 4, but the link goes through
                // playMovie with the movie list renderer's context.
                AppUtils.playMovie(movieListHolder.renderer.context, ((QualityOption) externalPlayerLinks.get(this.index)).url, (Episode) ((MediaGroup) externalPlayerItem.getMediaGroups().get(0)).getEpisodes().get(0), movieListHolder.renderer.sessionManager);
                dialog.hide();
                return;
            case 7:
                MovieListHolder.ItemHolder playAction = (MovieListHolder.ItemHolder) this.owner;
                ArrayList playLinks = (ArrayList) this.items;
                MediaItem2 playItem = (MediaItem2) this.data;
                MovieListHolder playHolder = playAction.holder;
                // Same as action 4 except the context and session manager come from the movie list
                // renderer.
                AppUtils.playWithSource(playHolder.renderer.context, ((QualityOption) playLinks.get(this.index)).url, (Episode) ((MediaGroup) playItem.getMediaGroups().get(0)).getEpisodes().get(0), playHolder.renderer.sessionManager);
                dialog.hide();
                return;
            case 8:
                MovieListHolder.ItemHolder sourceAction = (MovieListHolder.ItemHolder) this.owner;
                MediaItem2 sourceItem = (MediaItem2) this.data;
                ArrayList sourceLinks = (ArrayList) this.items;
                sourceAction.getClass();
                String sourceUrl = ((QualityOption) sourceLinks.get(this.index)).url;
                // startSource receives the item, the tapped URL and the item's own id.
                String id = sourceItem.getId();
                sourceAction.startSource(sourceItem, sourceUrl, id);
                dialog.hide();
                return;
            case 9:
                MovieListHolder.ItemHolder downloadAction = (MovieListHolder.ItemHolder) this.owner;
                ArrayList movieDownloadLinks = (ArrayList) this.items;
                MediaItem2 movieDownloadItem = (MediaItem2) this.data;
                MovieListHolder movieDownloadHolder = downloadAction.holder;
                Context movieDownloadContext = movieDownloadHolder.renderer.context;
                // This action always downloads the first option's URL, whatever entry was tapped.
                // Index instead selects an entry of the item's states list, which must have at
                // least index + 1 entries or get throws.
                String firstDownloadUrl = ((QualityOption) movieDownloadLinks.get(0)).url;
                prefs.SessionManager movieDownloadSessions = movieDownloadHolder.renderer.sessionManager;
                ContentState contentState = (ContentState) movieDownloadItem.getStates().get(this.index);
                AppUtils.downloadEpisode(movieDownloadContext, firstDownloadUrl, movieDownloadItem, movieDownloadSessions);
                dialog.hide();
                return;
            case 10:
                SeasonsAdapter.EpisodeHolder.ReviewItemHolder reviewViewHolder = (SeasonsAdapter.EpisodeHolder.ReviewItemHolder) this.owner;
                ArrayList reviewLinks = (ArrayList) this.items;
                Episode reviewEpisode = (Episode) this.data;
                SeasonsAdapter.EpisodeHolder episodeHolder = reviewViewHolder.holder;
                // The adapter's configProvider is passed as the last argument to playInPlayer.
                AppUtils.playInPlayer(episodeHolder.adapter.context, ((QualityOption) reviewLinks.get(this.index)).url, reviewEpisode, episodeHolder.adapter.configProvider);
                dialog.hide();
                return;
            case 11:
                QualitySelectCallback qualitySelectCallback = (QualitySelectCallback) this.owner;
                ArrayList detailsLinks = (ArrayList) this.items;
                Episode2 detailsEpisode = (Episode2) this.data;
                qualitySelectCallback.getClass();
                String detailsUrl = ((QualityOption) detailsLinks.get(this.index)).url;
                EpisodeDetailsActivity episodeDetailsActivity = qualitySelectCallback.activity;
                // The activity is passed both as the first argument and, through its context
                // field, as the last.
                AppUtils.downloadWithBundle(episodeDetailsActivity, detailsUrl, detailsEpisode, episodeDetailsActivity.context);
                dialog.hide();
                return;
            case 12:
                DirectSourceListener directSourceListener = (DirectSourceListener) this.owner;
                AdSlot adSlot = (AdSlot) this.data;
                ArrayList slotLinks = (ArrayList) this.items;
                directSourceListener.getClass();
                // Every episode in the slot is played with the same tapped URL, and the dialog is
                // hidden on each pass. An empty slot plays nothing and leaves the dialog showing.
                for (Episode episode : adSlot.getEpisodes()) {
                    PlaybackSourceObserver playbackSourceObserver = directSourceListener.holder;
                    AppUtils.playMovie(playbackSourceObserver.activity, ((QualityOption) slotLinks.get(this.index)).url, episode, playbackSourceObserver.activity.sessionManager);
                    dialog.hide();
                }
                return;
            case 13:
                StreamQualityCallback streamQualityCallback = (StreamQualityCallback) this.owner;
                ArrayList launcherLinks = (ArrayList) this.items;
                MediaItem2 launcherItem = (MediaItem2) this.data;
                AdsManager.AdsManagerCallback.StreamLauncherItem resultObserver = streamQualityCallback.owner;
                Context launcherContext = resultObserver.outer.outer.context;
                // As in action 9, the URL is always the first option's, and index selects the
                // ContentState passed to playEpisode. For example, index 2 with three states plays
                // links[0] with state 2.
                String firstLauncherUrl = ((QualityOption) launcherLinks.get(0)).url;
                AppUtils.playEpisode(launcherContext, firstLauncherUrl, launcherItem, (ContentState) launcherItem.getStates().get(this.index));
                dialog.hide();
                return;
            default:
                StreamPickCallback streamPickCallback = (StreamPickCallback) this.owner;
                ArrayList pickLinks = (ArrayList) this.items;
                AdSlot pickSlot = (AdSlot) this.data;
                AdsManager.AdsManagerCallback.StreamClickHandler clickHandler = streamPickCallback.parent;
                // Plays the tapped link for the slot's first episode, so an empty slot throws
                // IndexOutOfBoundsException.
                AppUtils.playInPlayer(clickHandler.outer.outer.context, ((QualityOption) pickLinks.get(this.index)).url, (Episode) pickSlot.getEpisodes().get(0), clickHandler.outer.outer.sessionManager);
                dialog.hide();
                return;
        }
    }

    /**
     * Stores an ItemActionHolder as owner and fills the same fields as the main constructor, with
     * data accepted as any object.
     */
    public DialogChoiceListener(InterstitialLoader.ItemActionHolder callback, Object data, ArrayList items, int index, Dialog dialog, int action) {
        this.action = action;
        this.owner = callback;
        this.data = data;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Same as the constructor above, but with items before data and data typed as MediaItem2,
     * which lets both overloads coexist.
     */
    public DialogChoiceListener(InterstitialLoader.ItemActionHolder instance, ArrayList items, MediaItem2 data, int index, Dialog dialog, int action) {
        this.action = action;
        this.owner = instance;
        this.items = items;
        this.data = data;
        this.index = index;
        this.dialog = dialog;
    }
}
