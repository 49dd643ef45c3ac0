/*
 * Handles clicks for several unrelated screens through one listener: the mode set at construction
 * decides how the untyped owner, item and host fields are cast and what the click does. Mode 0
 * looks up a download record and hands it to an ItemObserver. Modes 1 and 2 show an interstitial
 * from the network named in settings, handing the holder and media to that network's callback.
 * Mode 5 shows a rewarded ad, mode 4 decides between streaming, a premium dialog and a subscribe
 * dialog, and mode 3 and the default open an episode or stream link. Callers must pass objects of
 * the types each mode casts to, or onClick throws ClassCastException.
 */
package app.download3;

import app.player.ads.AdClickedListener;
import app.player.ads.AdClosedListener;
import app.player.ads.AdErrorListener2;
import app.player.ads.AdLoadedListener;
import app.player.ads.AdOpenedListener;
import app.player.ads2.AppLovinHiddenListener;
import app.player.ads2.AppodealInterstitialCallback;
import app.player.ads2.AppodealPlayerInterstitialCallback;
import app.player.ads2.EmptyLoadAdCallback;
import app.player.ads2.FacebookAdListener;
import app.player.ads2.FacebookInterstitialListener2;
import app.player.ads2.InterstitialAdCallback;
import app.player.ads2.InterstitialLoadCallback3;
import app.player.ads2.IronSourceAdListener;
import app.player.ads2.MaxAdStateListener;
import app.player.ads2.MovieListAdapter;
import app.player.ads2.MovieListAdapter2;
import app.player.ads2.PlayerInterstitialLoadCallback;
import app.player.ads2.UnityAdLoadListener2;
import app.player.ads2.UnityAdLoadListener4;
import app.player.ads2.VungleAdCallback;
import app.player.ads2.VungleRewardListener;
import app.player.listeners.SeasonsAdapter;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.DialogClickListener2;
import repository.AppRepository;
import player.PlayerController;
import prefs.SessionManager;
import serie.CastMediaRequest;
import serie.MediaItem2;
import streaming.LevelPlayRewardListener;
import streaming.MaxRewardListener;
import streaming.RewardedVideoListener2;
import streaming.UnityShowListener;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import model.Episode;
import model.EpisodeSource;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.Random;

/**
 * Every field is final, so an instance always runs the same branch with the same objects on each
 * click.
 */
public final class AdActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 5 reaches the default branch, which
     * opens a stream link.
     */
    public final int mode;
    /**
     * Meaning depends on mode: owner is a view holder or activity, item a download, media, episode
     * or URL string, and host a Context, Dialog or cast request.
     */
    public final Object owner;
    public final Object item;
    public final Object host;

    public AdActionListener(int mode, Object owner, Object item, Object host) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(final View v) {
        // Local aliases of the fields; mode 3 reads the fields directly, with the same effect.
        Object obj = this.item;
        Object obj2 = this.owner;
        Object obj3 = this.host;
        // Each case ends with return, so exactly one branch runs per click.
        switch (this.mode) {
            case 0: {
                final ItemAdapter.ItemHolder holder = (ItemAdapter.ItemHolder) obj2;
                DownloadItem downloadItem = (DownloadItem) obj;
                Context context = (Context) obj3;
                AppRepository repository = holder.outer.repository;
                // mediaId is stored as text; a non-numeric value makes parseInt throw
                // NumberFormatException before any lookup starts.
                int downloadId = Integer.parseInt(downloadItem.mediaId);
                // Observation is tied to the context cast to BaseActivity, so mode 0 needs that
                // activity type as host; ItemObserver receives the holder, context and item to
                // handle the looked-up record.
                repository.dataSource.getById(downloadId).observe((BaseActivity) context, new ItemObserver(holder, context, downloadItem));
                return;
            }
            case 1: {
                MovieListAdapter2.MovieViewHolder detailAdOwner = (MovieListAdapter2.MovieViewHolder) obj2;
                MediaItem2 item = (MediaItem2) obj;
                Dialog dialog = (Dialog) obj3;
                MovieListAdapter2 adapter = detailAdOwner.outer;
                ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                // Settings are read on every click, so a changed network choice applies from the
                // next tap.
                SessionManager config = adapter.config;
                // The configured name is compared with resource strings in turn and the first
                // equal one wins; a null or unknown name skips every branch, leaving only the
                // banner hide and the dialog dismiss.
                String adNetwork = config.getSettings().getInterstitialAdNetwork();
                Context context = adapter.context;
                if (context.getString(R.string.applovin).equals(adNetwork)) {
                    // The adapter keeps one AppLovin interstitial; the listener set after showAd
                    // carries this holder and item.
                    adapter.maxInterstitial.showAd();
                    MaxAdStateListener maxAdStateListener = new MaxAdStateListener(detailAdOwner, item);
                    adapter.maxInterstitial.setListener(maxAdStateListener);
                } else if (context.getString(R.string.vungle).equals(adNetwork)) {
                    // A load with an empty callback is requested, then playAd is called on the
                    // same placement right away, with VungleAdCallback holding the holder and
                    // item.
                    Vungle.loadAd(config.getSettings().getVungleInterstitialId(), new EmptyLoadAdCallback());
                    String placementId = config.getSettings().getVungleInterstitialId();
                    AdConfig adConfig = new AdConfig();
                    VungleAdCallback vungleAdListener = new VungleAdCallback(detailAdOwner, item);
                    Vungle.playAd(placementId, adConfig, vungleAdListener);
                } else if (context.getString(R.string.ironsource).equals(adNetwork)) {
                    // IronSource keeps a single global interstitial listener, so each click
                    // replaces it with one bound to this holder and item.
                    IronSource.loadInterstitial();
                    InterstitialAdCallback interstitialListener = new InterstitialAdCallback(detailAdOwner, item);
                    IronSource.setLevelPlayInterstitialListener(interstitialListener);
                } else if (context.getString(R.string.appnext).equals(adNetwork)) {
                    // A fresh Interstitial replaces the adapter's stored one on every click in
                    // this branch.
                    Interstitial interstitial = new Interstitial(context, config.getSettings().getAppNextInterstitialId());
                    adapter.interstitial = interstitial;
                    AdLoadedListener adLoadedListener = new AdLoadedListener(1);
                    AdOpenedListener adOpenedListener = new AdOpenedListener(1);
                    AdClickedListener adClickedListener = new AdClickedListener(1);
                    AdClosedListener adClosedListener = new AdClosedListener(detailAdOwner, item, 1);
                    AdErrorListener2 adErrorListener = new AdErrorListener2(1);
                    // loadAd and showAd are called before the callbacks are attached; only the
                    // close callback carries the holder and item, the others get just the number.
                    adapter.interstitial.loadAd();
                    adapter.interstitial.showAd();
                    adapter.interstitial.setOnAdLoadedCallback(adLoadedListener);
                    adapter.interstitial.setOnAdOpenedCallback(adOpenedListener);
                    adapter.interstitial.setOnAdClickedCallback(adClickedListener);
                    adapter.interstitial.setOnAdClosedCallback(adClosedListener);
                    adapter.interstitial.setOnAdErrorCallback(adErrorListener);
                } else if (context.getString(R.string.unityads).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).applyPlayWhenReady(false);
                    // The Unity load result goes to UnityAdLoadListener4, which holds the holder
                    // and item.
                    UnityAds.load(config.getSettings().getUnityInterstitialId(), new UnityAdLoadListener4(detailAdOwner, item));
                } else if (context.getString(R.string.admob).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialLoadCallback3 interstitialLoadCallback3 = new InterstitialLoadCallback3(detailAdOwner, item);
                    // AdMob loads asynchronously and reports to InterstitialLoadCallback3 along
                    // with the holder and item.
                    InterstitialAd.load(context, config.getSettings().getAdmobInterstitialId(), adRequest, interstitialLoadCallback3);
                } else if (context.getString(R.string.facebook).equals(adNetwork)) {
                    com.facebook.ads.InterstitialAd fbInterstitial = new com.facebook.ads.InterstitialAd(context, config.getSettings().getFacebookInterstitialId());
                    FacebookInterstitialListener2 fbInterstitialListener = new FacebookInterstitialListener2(detailAdOwner, fbInterstitial, item);
                    // The listener gets the ad instance as well as the holder and item and is
                    // attached through the load config built on that same instance.
                    fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbInterstitialListener).build());
                } else if (context.getString(R.string.appodeal).equals(adNetwork)) {
                    // Appodeal interstitial callbacks are global, so this replaces any earlier
                    // registration with one bound to this holder and item.
                    Appodeal.setInterstitialCallbacks(new AppodealPlayerInterstitialCallback(detailAdOwner, item));
                }
                // The choice dialog is dismissed right after the request starts, for every network
                // and also when none matched.
                dialog.dismiss();
                return;
            }
            case 2: {
                MovieListAdapter.MovieViewHolder movieViewHolder = (MovieListAdapter.MovieViewHolder) obj2;
                MediaItem2 media = (MediaItem2) obj;
                Dialog dialog = (Dialog) obj3;
                // Same flow as mode 1 but on MovieListAdapter, whose AppLovin and AppNext
                // interstitials are already stored on the adapter and are reused instead of
                // recreated.
                MovieListAdapter adapter = movieViewHolder.outer;
                ((EasyPlexMainPlayer) adapter.playerListener).hidePlayerBanner();
                SessionManager configProvider = adapter.appSettings;
                String adNetwork = configProvider.getSettings().getInterstitialAdNetwork();
                Context context = adapter.context;
                if (context.getString(R.string.applovin).equals(adNetwork)) {
                    // The stored AppLovin interstitial is shown and its listener replaced with one
                    // carrying this holder and media.
                    adapter.applovinInterstitial.showAd();
                    adapter.applovinInterstitial.setListener(new AppLovinHiddenListener(movieViewHolder, media));
                } else if (context.getString(R.string.vungle).equals(adNetwork)) {
                    // No load call is made first in this mode; playAd goes straight to the
                    // configured placement.
                    Vungle.playAd(configProvider.getSettings().getVungleInterstitialId(), new AdConfig(), new VungleRewardListener(movieViewHolder, media));
                } else if (context.getString(R.string.ironsource).equals(adNetwork)) {
                    IronSource.loadInterstitial();
                    // Unlike mode 1, this listener is bound to the adapter rather than the holder.
                    IronSource.setLevelPlayInterstitialListener(new IronSourceAdListener(adapter, media));
                } else if (context.getString(R.string.appnext).equals(adNetwork)) {
                    // The stored AppNext interstitial is shown without a new load call; callbacks
                    // are attached afterwards.
                    adapter.appnextInterstitial.showAd();
                    adapter.appnextInterstitial.setOnAdLoadedCallback(new AdLoadedListener(2));
                    adapter.appnextInterstitial.setOnAdOpenedCallback(new AdOpenedListener(2));
                    adapter.appnextInterstitial.setOnAdClickedCallback(new AdClickedListener(2));
                    adapter.appnextInterstitial.setOnAdClosedCallback(new AdClosedListener(movieViewHolder, media, 2));
                    adapter.appnextInterstitial.setOnAdErrorCallback(new AdErrorListener2(2));
                } else if (context.getString(R.string.unityads).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.playerListener).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).applyPlayWhenReady(false);
                    // A null Unity placement id shows the not-ready toast instead of starting a
                    // load.
                    if (configProvider.getSettings().getUnityInterstitialId() == null) {
                        AppUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(configProvider.getSettings().getUnityInterstitialId(), new UnityAdLoadListener2(adapter, media));
                    }
                } else if (context.getString(R.string.admob).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.playerListener).hidePlayerBanner();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The load result goes to a callback bound to the adapter and media.
                    PlayerInterstitialLoadCallback playerInterstitialLoadCallback = new PlayerInterstitialLoadCallback(adapter, media);
                    InterstitialAd.load(context, configProvider.getSettings().getAdmobInterstitialId(), adRequest, playerInterstitialLoadCallback);
                } else if (context.getString(R.string.facebook).equals(adNetwork)) {
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, configProvider.getSettings().getFacebookInterstitialId());
                    // The listener gets the ad instance together with the adapter and media.
                    FacebookAdListener facebookAdListener = new FacebookAdListener(adapter, interstitialAd, media);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookAdListener).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    // Reached only when the setting equals the literal text Appodeal, not a
                    // resource string; registers global interstitial callbacks bound to the
                    // adapter and media.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallback(adapter, media));
                }
                dialog.dismiss();
                return;
            }
            case 3: {
                // Owner is an episode holder, item the episode and host the dialog.
                final SeasonsAdapter.EpisodeHolder episodeHolder = (SeasonsAdapter.EpisodeHolder) this.owner;
                Episode episode = (Episode) this.item;
                Dialog dialog = (Dialog) this.host;
                SeasonsAdapter seasonsAdapter = episodeHolder.outer;
                // Uses the link of the first source in the episode's video list, so that list must
                // hold at least one entry; the adapter's context and settings go along.
                AppUtils.handleEpisodeLink(seasonsAdapter.context, ((EpisodeSource) episode.getVideos().get(0)).getLink(), episode, seasonsAdapter.configProvider);
                // hide keeps the dialog object for reuse, unlike dismiss in modes 1 and 2.
                dialog.hide();
                return;
            }
            case 4: {
                final SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) obj2;
                final MediaItem2 media = (MediaItem2) obj;
                final CastMediaRequest castMediaRequest = (CastMediaRequest) obj3;
                int i = SerieDetailsActivity.ZERO_CODE;
                // A premium item with the themeConfig check equal to 1 reloads the session and
                // fetches streams directly, with no ad or dialog.
                if (media.getPremium() == 1 && androidx.appcompat.app.p_2.b(serieDetailsActivity.themeConfig) == 1) {
                    serieDetailsActivity.sessionStore.loadSession();
                    serieDetailsActivity.fetchStreams(castMediaRequest, media);
                    return;
                }
                // The subscribe dialog below is reached only when watch-ads is 1, the item is not
                // premium and the themeConfig check gives 0; every other combination enters this
                // block.
                if (serieDetailsActivity.appConfig.getSettings().getWatchAdsEnabled() != 1 || media.getPremium() == 1 || androidx.appcompat.app.p_2.b(serieDetailsActivity.themeConfig) != 0) {
                    // Streams are fetched when watch-ads and premium are both 0, or when the check
                    // gives 1 on a non-premium item; e.g. watch-ads 2, premium 0, check 0 fails
                    // both and shows the premium dialog.
                    if (serieDetailsActivity.appConfig.getSettings().getWatchAdsEnabled() != 0 || media.getPremium() != 0) {
                        if (!(androidx.appcompat.app.p_2.b(serieDetailsActivity.themeConfig) == 1 && media.getPremium() == 0)) {
                            DialogHelper.showPremiumDialog(serieDetailsActivity);
                            return;
                        }
                    }
                    serieDetailsActivity.fetchStreams(castMediaRequest, media);
                    return;
                }
                // Builds a non-cancelable dialog, so back presses and outside taps do not close
                // it; its buttons offer subscribing, watching an ad or closing.
                Dialog openPremiumDialog = new Dialog(serieDetailsActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE.
                openPremiumDialog.requestWindowFeature(1);
                openPremiumDialog.setContentView(R.layout.dialog_subscribe);
                openPremiumDialog.setCancelable(false);
                WindowManager.LayoutParams dialogWindow = androidx.lifecycle.p_2.d(0, openPremiumDialog.getWindow());
                CastQueueUtil.prepareDialogWindow(openPremiumDialog, dialogWindow);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both width and height.
                dialogWindow.gravity = 80;
                dialogWindow.width = -1;
                dialogWindow.height = -1;
                openPremiumDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new com.ironsource.sdk.k.i(17, serieDetailsActivity, openPremiumDialog));
                // The watch-ads button receives the activity, cast request, media and this dialog.
                openPremiumDialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogClickListener2(serieDetailsActivity, castMediaRequest, media, openPremiumDialog, 7));
                openPremiumDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(openPremiumDialog, 13));
                openPremiumDialog.show();
                openPremiumDialog.getWindow().setAttributes(dialogWindow);
                return;
            }
            case 5: {
                MediaItem2 mediaitem = (MediaItem2) obj;
                Dialog dialog = (Dialog) obj3;
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) obj2;
                // The rewarded network has its own setting, separate from the interstitial one in
                // modes 1 and 2; only AppLovin is matched by resource string, the rest by exact
                // literals.
                String adNetwork = streamingetailsActivity.settingsManager.getSettings().getRewardedAdNetwork();
                if (streamingetailsActivity.getString(R.string.applovin).equals(adNetwork)) {
                    // showAd runs only when the rewarded ad is ready, but the listener is replaced
                    // either way.
                    if (streamingetailsActivity.maxRewardedAd.isReady()) {
                        streamingetailsActivity.maxRewardedAd.showAd();
                    }
                    streamingetailsActivity.maxRewardedAd.setListener(new MaxRewardListener(streamingetailsActivity, mediaitem));
                } else if ("Vungle".equals(adNetwork)) {
                    // Vungle, AppNext, AdMob and Facebook rewarded ads are shown through the
                    // activity's own helpers, which receive the item.
                    streamingetailsActivity.showVungleRewarded(mediaitem);
                } else if ("Ironsource".equals(adNetwork)) {
                    // Shows the configured rewarded id, then sets the global rewarded listener
                    // bound to this activity and item.
                    IronSource.showRewardedVideo(streamingetailsActivity.settingsManager.getSettings().getIronSourceRewardedId());
                    IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(streamingetailsActivity, mediaitem));
                } else if ("AppNext".equals(adNetwork)) {
                    streamingetailsActivity.showAppNextRewarded(mediaitem);
                } else if ("UnityAds".equals(adNetwork)) {
                    UnityAds.show(streamingetailsActivity, streamingetailsActivity.settingsManager.getSettings().getUnityRewardedId(), new UnityShowListener(streamingetailsActivity, mediaitem));
                } else if ("Admob".equals(adNetwork)) {
                    streamingetailsActivity.showAdmobRewarded(mediaitem);
                } else if ("Facebook".equals(adNetwork)) {
                    streamingetailsActivity.showFacebookRewarded(mediaitem);
                } else if ("Appodeal".equals(adNetwork)) {
                    // Shows the rewarded video, then replaces Appodeal's global rewarded callbacks
                    // with ones bound to this activity and item.
                    Appodeal.show(streamingetailsActivity, Appodeal.REWARDED_VIDEO);
                    RewardedVideoListener2 rewardedListener = new RewardedVideoListener2(streamingetailsActivity, mediaitem);
                    Appodeal.setRewardedVideoCallbacks(rewardedListener);
                } else if ("Auto".equals(adNetwork)) {
                    // nextInt(7) yields 0 to 6, each with chance 1/7; 0 falls to the default case,
                    // so AdMob is picked for 0 and every other value maps to one network, e.g. 4
                    // shows Vungle.
                    switch (new Random().nextInt(7)) {
                        case 1:
                            UnityAds.show(streamingetailsActivity, streamingetailsActivity.settingsManager.getSettings().getUnityRewardedId(), new UnityShowListener(streamingetailsActivity, mediaitem));
                            break;
                        case 2:
                            Appodeal.show(streamingetailsActivity, Appodeal.REWARDED_VIDEO);
                            RewardedVideoListener2 rewardedListener2 = new RewardedVideoListener2(streamingetailsActivity, mediaitem);
                            Appodeal.setRewardedVideoCallbacks(rewardedListener2);
                            break;
                        case 3:
                            streamingetailsActivity.showFacebookRewarded(mediaitem);
                            break;
                        case 4:
                            streamingetailsActivity.showVungleRewarded(mediaitem);
                            break;
                        case 5:
                            streamingetailsActivity.showAppNextRewarded(mediaitem);
                            break;
                        case 6:
                            IronSource.showRewardedVideo(streamingetailsActivity.settingsManager.getSettings().getIronSourceRewardedId());
                            IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(streamingetailsActivity, mediaitem));
                            break;
                        default:
                            streamingetailsActivity.showAdmobRewarded(mediaitem);
                            break;
                    }
                }
                // Dismissed whatever network ran, including a setting that matched none.
                dialog.dismiss();
                return;
            }
            default: {
                Dialog dialog = (Dialog) obj3;
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) obj2;
                // Here item carries the chosen stream URL as a String; it is opened with the
                // activity's current media and settings, and the dialog only hidden.
                String url = (String) obj;
                AppUtils.handleStreamLink(streamingetailsActivity, streamingetailsActivity.media, streamingetailsActivity.settingsManager, url);
                dialog.hide();
                return;
            }
        }
    }
}
