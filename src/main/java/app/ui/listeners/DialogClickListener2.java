/*
 * Handles one button click in a dialog or screen and branches on an action code fixed at
 * construction to one of eleven paths: cases 0 to 9 and a default. Each path casts the untyped
 * owner, payload, extra and dialog fields to the types it expects, so whoever builds the listener
 * must pair the code with matching objects or a ClassCastException is thrown on click. Some paths
 * play, stream or open an episode link through AppUtils. Others send a report or comment through
 * an RxJava chain that works off the main thread and delivers the result back on it. Actions 6 and
 * 7 show a rewarded ad from the network named in the settings, with a listener that carries the
 * item and link to act on later. Eight of the eleven paths close the dialog afterwards, some with
 * dismiss() and some with hide().
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import ad.AdSlot;
import app.ads.SourceListRenderer;
import app.ads.SourcePickAltCallback;
import app.download.ActionListener;
import app.playback.FallbackQualityPickerCallback;
import app.playback.QualityPickerCallback;
import app.player.ads.AdClickedListener;
import app.player.ads.AdErrorListener2;
import app.player.ads.AdOpenedListener;
import app.player.ads2.AppnextClickedListener;
import app.player.ads2.AppnextOpenedListener;
import app.player.listeners.AdMobFullScreenCallback;
import app.player.listeners.AppnextAdClosedListener2;
import app.player.listeners.AppodealSerieRewardListener;
import app.player.listeners.InterstitialListener2;
import app.player.listeners.NoOpVungleLoadCallback;
import app.player.listeners.RewardedVideoCallback;
import app.player.listeners.SerieRewardedAdListener;
import app.player.listeners.UnityRewardListener;
import app.player.listeners.VunglePlayAdCallback;
import app.search.ui.AdMobContentCallback;
import app.search.ui.AppnextClosedListener;
import app.search.ui.AppnextErrorListener;
import app.search.ui.AppodealRewardListener;
import app.search.ui.FacebookAdListener;
import app.search.ui.IronSourceRewardListener;
import app.search.ui.MovieListRenderer;
import app.search.ui.RewardedAdListener;
import app.search.ui.UnityLoadListener;
import app.search.ui.VunglePlayListener;
import app.ui.callbacks.MultiCallbackListener;
import instances.SdkCallbackAdapter;
import comments.CommentObserver;
import media.MediaGroup;
import model.Episode;
import quality.QualityOption;
import scheduling.BackgroundSchedulers;
import serie.CastMediaRequest;
import serie.MediaItem2;
import content.ContentState;
import uithread.MainThreadScheduler;
import app.ui.AppUtils;

public final class DialogClickListener2 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Any value outside 0 to 9 falls to the default branch, which
     * expects a FallbackQualityPickerCallback owner.
     */
    public final int action;
    /**
     * The real types depend on action. For example, with action 5 the owner is a
     * MovieDetailsActivity, extra is the comment EditText and payload is a String passed to
     * addComment.
     */
    public final Object owner,payload, extra;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it. Action 5 stores a
     * RecyclerView here, and every other branch that uses it casts it to Dialog.
     */
    public final KeyEvent.Callback dialog;

    public DialogClickListener2(Object owner, Object payload, Object extra, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * The argument order differs from the other constructor: extra comes before payload, and
     * payload must be a String. Accepting any KeyEvent.Callback is how a RecyclerView reaches
     * action 5.
     */
    public DialogClickListener2(Object owner, Object extra, String payload, KeyEvent.Callback dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                EpisodeAdapterOwner episodeadapterowner = (EpisodeAdapterOwner) owner;
                // Opens the chosen link for the episode held in extra, using the adapter owner's
                // context, media and settings, then dismisses the dialog.
                AppUtils.handleEpisodeLink(episodeadapterowner.context,
                        (String)payload,
                        episodeadapterowner.media,
                        episodeadapterowner.settingsManager,
                        (Episode) extra,
                        true);
                ((Dialog) dialog).dismiss();
                break;
            }

            case 1: {
                EpisodeAdapterOwner.EpisodeHolder episodeadapterowner$episodeholder = (EpisodeAdapterOwner.EpisodeHolder) owner;
                EditText editText = (EditText) extra;

                // Only a null Editable is rejected, so empty report text is still sent. The dialog
                // is not closed here; it is handed to ReportResultObserver.
                if (editText.getText() != null) {
                    // The report goes out with the API key from the current settings, the payload
                    // string and the typed text. The request runs on the io scheduler and the
                    // result is observed on the main thread, so the observer can update the UI and
                    // the dialog.
                    episodeadapterowner$episodeholder.outer.mediaRepository
                            .api
                            .sendReport(episodeadapterowner$episodeholder.outer
                                    .settingsManager
                                    .getSettings().apiKey, (String)payload, editText.getText().toString())
                            .subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadScheduler.mainThread()).subscribe(new ReportResultObserver(episodeadapterowner$episodeholder, (Dialog) dialog));
                }

                break;
            }

            case 2: {
                SourceListRenderer.SourceListHolder sourcelistrenderer$sourcelistholder = (SourceListRenderer.SourceListHolder) owner;
                // Plays the first episode of the first season of the MediaItem2; an empty seasons
                // or episodes list throws IndexOutOfBoundsException. The dialog is hidden rather
                // than dismissed, so it stays attached and can be shown again.
                AppUtils.playEpisodeLink(sourcelistrenderer$sourcelistholder.outer.context, (String)payload, (Episode) ((MediaGroup) ((MediaItem2) extra).getSeasons().get(0)).getEpisodes().get(0), sourcelistrenderer$sourcelistholder.outer.settingsManager);
                ((Dialog) dialog).hide();
                break;
            }

            case 3: {
                SourcePickAltCallback sourcelistrenderer$sourcelistholder$sourcepickaltcallback = (SourcePickAltCallback) owner;
                // The URL comes from the first QualityOption in the payload list, and the episode
                // is the same first-season, first-episode pick as in action 2, but this path uses
                // the player variant of the call.
                AppUtils.playEpisodeLinkWithPlayer(sourcelistrenderer$sourcelistholder$sourcepickaltcallback.holder.outer.context, ((QualityOption)((ArrayList)payload).get(0)).url, (Episode) ((MediaGroup) ((MediaItem2) extra).getSeasons().get(0)).getEpisodes().get(0), sourcelistrenderer$sourcelistholder$sourcepickaltcallback.holder.outer.settingsManager);
                ((Dialog) dialog).hide();
                break;
            }

            case 4: {
                SourceListRenderer.SourceListHolder.CastChoiceHandler castchoicehandler = (SourceListRenderer.SourceListHolder.CastChoiceHandler) owner;
                // Same as action 2, except that the URL is taken from the first entry of the
                // payload quality list instead of the payload string.
                AppUtils.playEpisodeLink(castchoicehandler.holder.outer.context, ((QualityOption)((ArrayList)payload).get(0)).url, (Episode) ((MediaGroup) ((MediaItem2) extra).getSeasons().get(0)).getEpisodes().get(0), castchoicehandler.holder.outer.settingsManager);
                ((Dialog) dialog).hide();
                break;
            }

            case 5: {
                MovieDetailsActivity moviedetailsactivity = (MovieDetailsActivity) owner;

                // TextUtils.isEmpty treats only zero-length text as empty. A comment of spaces,
                // such as "  ", is still sent; a truly empty box shows the type_comment toast
                // instead.
                if (!TextUtils.isEmpty(((EditText) extra).getText().toString())) {
                    // The comment is posted on the computation scheduler. CommentObserver gets the
                    // EditText, the payload string and the RecyclerView stored in dialog, so it
                    // can act on the list and input once the result arrives on the main thread.
                    moviedetailsactivity.mediaRepository
                            .api
                            .addComment(((EditText) extra).getText().toString(), (String)payload)
                            .subscribeOn(BackgroundSchedulers.computation)
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribe(new CommentObserver(moviedetailsactivity, ((EditText) extra), (String)payload, (RecyclerView) dialog));
                } else {
                    AppUtils.showToast(moviedetailsactivity.getApplicationContext(), moviedetailsactivity.getString(R.string.type_comment));
                }

                break;
            }

            case 6: {
                MovieListRenderer.MovieListHolder movielistrenderer$movielistholder = (MovieListRenderer.MovieListHolder) owner;
                MediaItem2 mediaitem2 = (MediaItem2) extra;
                String s = (String) payload;
                
                // The network name from settings is compared with localized string resources in
                // turn, and the first match wins. If nothing matches, no ad is shown but the
                // dialog is still dismissed.
                String ad = movielistrenderer$movielistholder.outer.settingsManager.getSettings().getRewardedAdNetwork();

                if (movielistrenderer$movielistholder.outer.context.getString(R.string.applovin).equals(ad)) {
                    // The AppLovin ad is shown only if it is already loaded. The reward listener
                    // is attached either way, with the item, holder and link it needs afterwards.
                    if (movielistrenderer$movielistholder.outer.rewardedAd.isReady()) {
                        movielistrenderer$movielistholder.outer.rewardedAd.showAd();
                    }

                    movielistrenderer$movielistholder.outer.rewardedAd
                            .setListener(new RewardedAdListener(mediaitem2, movielistrenderer$movielistholder, s));
                } else if (movielistrenderer$movielistholder.outer.context.getString(R.string.vungle).equals(ad)) {
                    // Starts a Vungle load and then plays the same placement right away; only the
                    // play listener receives the item, holder and link.
                    Vungle.loadAd(movielistrenderer$movielistholder.outer
                            .settingsManager
                            .getSettings()
                            .getVunglePlacementId(), new VungleLoadListener());
                    Vungle.playAd(movielistrenderer$movielistholder.outer
                                    .settingsManager
                                    .getSettings()
                                    .getVunglePlacementId(), new AdConfig(),
                            new VunglePlayListener(mediaitem2, movielistrenderer$movielistholder, s));
                } else if (movielistrenderer$movielistholder.outer.context.getString(R.string.ironsource).equals(ad)) {
                    // Shows the IronSource rewarded video for the configured placement, then
                    // registers the listener that carries the item and link.
                    IronSource.showRewardedVideo(movielistrenderer$movielistholder.outer
                            .settingsManager
                            .getSettings()
                            .getIronSourcePlacementName());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(mediaitem2, movielistrenderer$movielistholder, s));
                } else if (movielistrenderer$movielistholder.outer.context.getString(R.string.appnext).equals(ad)) {
                    // A new ad object is created on every click and shown once it has loaded. The
                    // closed callback carries the item and link.
                    RewardedVideo rewardedVideo = new RewardedVideo(movielistrenderer$movielistholder.outer.context, movielistrenderer$movielistholder.outer.settingsManager.getSettings().getAppnextPlacementId());
                    rewardedVideo.setOnAdLoadedCallback((bannerId, creativeType) -> rewardedVideo.showAd());
                    rewardedVideo.setOnAdOpenedCallback(new AppnextOpenedListener(1));
                    rewardedVideo.setOnAdClickedCallback(new AppnextClickedListener(1));
                    rewardedVideo.setOnAdClosedCallback(new AppnextClosedListener(movielistrenderer$movielistholder, rewardedVideo, s, mediaitem2));
                    rewardedVideo.setOnAdErrorCallback(new AppnextErrorListener(movielistrenderer$movielistholder, 0));
                    rewardedVideo.setOnVideoEndedCallback(new SdkCallbackAdapter(18));
                    rewardedVideo.loadAd();
                } else if (movielistrenderer$movielistholder.outer.context.getString(R.string.unityads).equals(ad)) {
                    // This branch only requests a Unity load. The load listener receives the item,
                    // holder and link; nothing is shown directly here.
                    UnityAds.load(movielistrenderer$movielistholder.outer.settingsManager.getSettings().getUnityPlacementId(), new UnityLoadListener(mediaitem2, movielistrenderer$movielistholder, s));
                } else if (movielistrenderer$movielistholder.outer.context.getString(R.string.admob).equals(ad)) {
                    RewardedAd mRewardedAd = movielistrenderer$movielistholder.outer.adMobRewardedAd;

                    // A null AdMob reward object means nothing is loaded yet, so a toast is shown
                    // instead. Otherwise the full-screen callback is set before show(), and the
                    // ActionListener gets the link and item for the reward.
                    if (mRewardedAd == null) {
                        Toast.makeText(movielistrenderer$movielistholder.outer.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        mRewardedAd.setFullScreenContentCallback(new AdMobContentCallback(movielistrenderer$movielistholder));
                        // The holder's context is cast to BaseActivity, so this branch needs the
                        // adapter to have been built with that activity.
                        movielistrenderer$movielistholder.outer
                                .adMobRewardedAd
                                .show((BaseActivity) movielistrenderer$movielistholder.outer
                                        .context, new ActionListener(2, movielistrenderer$movielistholder, s, mediaitem2));
                    }
                } else if (movielistrenderer$movielistholder.outer.context.getString(R.string.facebook).equals(ad)) {
                    // Creates a new Facebook interstitial on each click. Its listener keeps the ad
                    // object, link and item, and loading starts with that listener in the config.
                    InterstitialAd interstitialAd = new InterstitialAd(movielistrenderer$movielistholder.outer
                            .context, movielistrenderer$movielistholder.outer.settingsManager.getSettings().getFacebookPlacementId());
                    FacebookAdListener adListener = new FacebookAdListener(movielistrenderer$movielistholder, interstitialAd, s, mediaitem2);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                } else if (movielistrenderer$movielistholder.outer.context.getString(R.string.appodeal).equals(ad)) {
                    // Shows through Appodeal using the host activity, then registers reward
                    // callbacks carrying the item, holder and link.
                    Appodeal.show((BaseActivity) movielistrenderer$movielistholder.outer.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(mediaitem2, movielistrenderer$movielistholder, s));
                }

                ((Dialog) dialog).dismiss();
                break;
            }

            case 7: {
                SerieDetailsActivity seriedetailsactivity = (SerieDetailsActivity) owner;
                // The same network choice as action 6, but on the series screen: payload is a
                // CastMediaRequest and extra a MediaItem2, and both go into each network's
                // listener together with the activity.
                String ss = seriedetailsactivity.settingsManager.getSettings().getRewardedAdNetwork();

                if (seriedetailsactivity.getString(R.string.applovin).equals(ss)) {
                    if (seriedetailsactivity.appLovinRewardedAd.isReady()) {
                        seriedetailsactivity.appLovinRewardedAd.showAd();
                    }

                    seriedetailsactivity.appLovinRewardedAd
                            .setListener(new SerieRewardedAdListener((CastMediaRequest) payload, (MediaItem2) extra, seriedetailsactivity));
                } else if (seriedetailsactivity.getString(R.string.vungle).equals(ss)) {
                    // The Vungle load uses a callback that does nothing; the play call that
                    // follows carries the request, item and activity.
                    Vungle.loadAd(seriedetailsactivity.settingsManager
                            .getSettings()
                            .getVunglePlacementId(), new NoOpVungleLoadCallback());
                    Vungle.playAd(seriedetailsactivity.settingsManager
                            .getSettings()
                            .getVunglePlacementId(), new AdConfig(), new VunglePlayAdCallback((CastMediaRequest) payload, (MediaItem2) extra, seriedetailsactivity));
                } else if (seriedetailsactivity.getString(R.string.ironsource).equals(ss)) {
                    IronSource.showRewardedVideo(seriedetailsactivity.settingsManager.getSettings().getIronSourcePlacementName());
                    IronSource.setRewardedVideoListener(new RewardedVideoCallback((CastMediaRequest) payload, (MediaItem2) extra, seriedetailsactivity));
                } else if (seriedetailsactivity.getString(R.string.appnext).equals(ss)) {
                    // A fresh Appnext rewarded video is created per click and shown from its load
                    // callback, as in action 6.
                    RewardedVideo rewardedVideo = new RewardedVideo(seriedetailsactivity, seriedetailsactivity.settingsManager.getSettings().getAppnextPlacementId());
                    rewardedVideo.setOnAdLoadedCallback((bannerId, creativeType) -> rewardedVideo.showAd());
                    rewardedVideo.setOnAdOpenedCallback(new AdOpenedListener(3));
                    rewardedVideo.setOnAdClickedCallback(new AdClickedListener(3));
                    rewardedVideo.setOnAdClosedCallback(new AppnextAdClosedListener2((CastMediaRequest) payload, (MediaItem2) extra, seriedetailsactivity));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorListener2(3));
                    rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.c0_2(20));
                    rewardedVideo.loadAd();
                } else if (seriedetailsactivity.getString(R.string.unityads).equals(ss)) {
                    // Unlike action 6, Unity is asked to show directly here, with the reward
                    // listener passed in the same call.
                    UnityAds.show(seriedetailsactivity, seriedetailsactivity.settingsManager.getSettings().getUnityPlacementId(), new UnityRewardListener((CastMediaRequest) payload, (MediaItem2) extra, seriedetailsactivity));
                } else if (seriedetailsactivity.getString(R.string.admob).equals(ss)) {
                    RewardedAd mRewardedAd = seriedetailsactivity.adMobRewardedAd;

                    // No AdMob reward object is loaded, so only a toast appears; the dialog below
                    // is still dismissed.
                    if (mRewardedAd == null) {
                        AppUtils.showToast(seriedetailsactivity.getApplicationContext(), "The rewarded ad wasn't ready yet");
                    } else {
                        mRewardedAd.setFullScreenContentCallback(new AdMobFullScreenCallback(seriedetailsactivity));
                        seriedetailsactivity.adMobRewardedAd
                                .show(seriedetailsactivity, new MultiCallbackListener(3, seriedetailsactivity, (CastMediaRequest) payload, (MediaItem2) extra));
                    }
                } else if (seriedetailsactivity.getString(R.string.facebook).equals(ss)) {
                    InterstitialAd interstitialAd = new InterstitialAd(seriedetailsactivity, seriedetailsactivity.settingsManager.getSettings().getFacebookPlacementId());
                    InterstitialListener2 interstitialListener2 = new InterstitialListener2(seriedetailsactivity, interstitialAd, (CastMediaRequest) payload, (MediaItem2) extra);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener2).build());
                } else if (seriedetailsactivity.getString(R.string.appodeal).equals(ss)) {
                    Appodeal.show(seriedetailsactivity, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealSerieRewardListener((CastMediaRequest) payload, (MediaItem2) extra, seriedetailsactivity));
                }

                ((Dialog) dialog).dismiss();
                break;
            }

            case 8: {
                StreamingetailsActivity streamingetailsactivity = (StreamingetailsActivity) owner;
                // Starts streaming the payload link for the activity's current media with the
                // ContentState from extra, then hides the dialog.
                AppUtils.startStreaming(streamingetailsactivity, (String)payload, streamingetailsactivity.media, (ContentState) extra);
                ((Dialog) dialog).hide();
                break;
            }

            case 9: {
                QualityPickerCallback qualitypickercallback = (QualityPickerCallback) owner;
                // The context and settings are reached through the owner chain
                // dialogHost.outer.outer. The episode is the first one in the AdSlot, and the URL
                // is the first quality option in payload.
                AppUtils.streamEpisodeLink(qualitypickercallback.dialogHost.outer.outer.context,
                        ((QualityOption)((ArrayList)payload).get(0)).url, (Episode) ((AdSlot) extra).getEpisodes().get(0), qualitypickercallback.dialogHost.outer.outer.settingsManager);
                ((Dialog) dialog).hide();
                break;
            }

            default: {
                // Same lookups as action 9, but through a FallbackQualityPickerCallback owner, and
                // it calls playEpisodeLink instead of streamEpisodeLink.
                FallbackQualityPickerCallback fallbackqualitypickercallback = (FallbackQualityPickerCallback) owner;
                AppUtils.playEpisodeLink(fallbackqualitypickercallback.dialogHost.outer.outer.context,
                        ((QualityOption)((ArrayList)payload).get(0)).url, (Episode) ((AdSlot) extra).getEpisodes().get(0), fallbackqualitypickercallback.dialogHost.outer.outer.settingsManager);
                ((Dialog) dialog).hide();
                break;
            }
        }
    }
}
