/*
 * A single click handler whose integer kind picks one of six actions, casting the three stored
 * objects to the types that branch expects. Kind 0 opens a payment screen for a plan card. Kind 1
 * starts the player's configured interstitial ad network for a chosen link. Kind 2 opens an
 * episode's links, kind 3 cancels a paid subscription, and kind 4 opens a streaming link. Any
 * other kind shows the configured rewarded ad. The object order given to the constructor must
 * match the casts of the chosen branch, and every branch that receives a dialog dismisses or hides
 * it once its work has started.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.h_2;
import androidx.lifecycle.p_2;

import com.applovin.exoplayer2.c0_2;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.payment.Payment;
import com.zalmerix.ui.payment.PaymentPaypal;
import com.zalmerix.ui.payment.PaymentStripe;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.DialogHelper;
import app.ui.listeners.TextUtil;

import app.player.listeners.SeasonsAdapter;

import app.settings.SubscriptionEndedSubscriber;
import app.settings.SubscriptionExpiredSubscriber;

import app.player.ads.AdClickedListener;
import app.player.ads.AdClosedListener;
import app.player.ads.AdErrorListener2;
import app.player.ads.AdLoadedListener;
import app.player.ads.AdOpenedListener;

import app.player.ads2.AdListenerMarker;
import app.player.ads2.AppodealInterstitialCallbacks;
import app.player.ads2.AppnextClickedListener2;
import app.player.ads2.AppnextErrorCallback;
import app.player.ads2.AppnextLoadedListener2;
import app.player.ads2.AppnextOpenedListener2;
import app.player.ads2.FacebookInterstitialListener;
import app.player.ads2.InterstitialLoadCallback;
import app.player.ads2.IronSourceInterstitialListener;
import app.player.ads2.MaxInterstitialListener;
import app.player.ads2.PlayerLinksAdapter;
import app.player.ads2.UnityAdLoadListener;
import app.player.ads2.VunglePlayListener;

import app.playback.AdsManager;
import app.playback.AppLovinRewardListener;
import app.playback.AppodealRewardListener;
import app.playback.IronSourceRewardListener;
import app.playback.RewardedAdFullScreenCallback;
import app.playback.VungleLoadListener;

import app.ui.AppUtils;

import serie.CastMediaRequest;
import serie.MediaItem2;

import model.Episode;
import model.EpisodeSource;

import app.model.account.Account;

import billing.Plan;

import prefs.SessionManager;

import player.PlayerController;

import schedulers.IoScheduler;
import mainthread.MainScheduler;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action runs; the three objects depend on it.
    public final int kind;
    /**
     * The receiver of the action: a view holder for kinds 0, 1 and 2, an activity for kinds 3 and
     * 4, and an AdsManagerCallback for every other kind.
     */
    public final Object first;
    /**
     * The payload: a Context for kind 0, a MediaItem2 for kind 1, an Episode for kind 2, an
     * Account for kind 3, a URL string for kind 4, and a CastMediaRequest otherwise.
     */
    public final Object second;
    /**
     * The Plan for kind 0; for every other kind, the Dialog that the branch closes at its end.
     */
    public final Object third;

    @Override
    public final void onClick(View v) {
        int id = kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // No bounds check is made on kind: any value outside 0 to 4 runs the rewarded-ad branch
        // and casts its objects accordingly.
        switch (id) {
            case 0: {
                PlansAdapter.PlanViewHolder holder = (PlansAdapter.PlanViewHolder) first;
                Context context = (Context) second;
                Plan plan = (Plan) third;
                PlansAdapter adapter = holder.outer;
                // The configured payment method picks the screen. The comparisons are exact and
                // case-sensitive, and a constant is compared against the setting, so a null or
                // unknown method does nothing.
                String code = adapter.sessionManager.getSettings().getPaymentMethod();

                // "All" opens the general payment screen. Every screen-opening branch passes the
                // plan under the same "payment" extra key.
                if ("All".equals(code)) {
                    Intent intent = new Intent(context, Payment.class);
                    intent.putExtra("payment", plan);
                    context.startActivity(intent);
                } else if ("Paypal".equals(code)) {
                    // The PayPal screen opens only when a client id is configured; otherwise a
                    // warning dialog is built and shown in its place.
                    if (adapter.sessionManager.getSettings().getPaypalClientId() != null) {
                        Intent intent = new Intent(context, PaymentPaypal.class);
                        intent.putExtra("payment", plan);
                        context.startActivity(intent);
                    } else {
                        Dialog dialog = h_2.a(context, 1, R.layout.dialog_paypal_warning, true);
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams params = p_2.d(0, window);
                        DialogHelper.applyAttributes(dialog, params);
                        // Width and height are set after applyAttributes but before the params are
                        // handed to bindCloseAndShow.
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new CloseButtonListener(dialog, 20));
                        TextUtil.bindCloseAndShow(dialog, 23, dialog.findViewById(R.id.bt_close), params);
                    }
                } else if ("Stripe".equals(code)) {
                    // The Stripe screen opens without any configuration check.
                    Intent intent = new Intent(context, PaymentStripe.class);
                    intent.putExtra("payment", plan);
                    context.startActivity(intent);
                }
                break;
            }
            case 1: {
                PlayerLinksAdapter.LinkViewHolder holder = (PlayerLinksAdapter.LinkViewHolder) first;
                MediaItem2 item = (MediaItem2) second;
                Dialog dialog = (Dialog) third;
                PlayerLinksAdapter adapter = holder.outer;
                ((EasyPlexMainPlayer) adapter.activity).hidePlayerBanner();

                SessionManager session = adapter.config;
                // The player ad network setting is compared with string resources, so matching
                // follows the resource values. If no network matches, no ad starts and only the
                // dialog is dismissed.
                String adProvider = session.getSettings().getPlayerAdNetwork();
                Context context = adapter.context;

                if (context.getString(R.string.applovin).equals(adProvider)) {
                    // AppLovin shows the adapter's interstitial, which was created elsewhere. Its
                    // listener receives the holder and the chosen item.
                    adapter.maxInterstitialAd.showAd();
                    adapter.maxInterstitialAd.setListener(new MaxInterstitialListener(holder, item));
                } else if (context.getString(R.string.vungle).equals(adProvider)) {
                    AdListenerMarker activity = adapter.activity;
                    ((EasyPlexMainPlayer) activity).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).applyPlayWhenReady(false);

                    AdConfig config = new AdConfig();
                    // The Vungle placement is played with a default AdConfig, and its listener
                    // receives the holder and the item.
                    Vungle.playAd(session.getSettings().getVunglePlacementId(), config, new VunglePlayListener(holder, item));
                } else if (context.getString(R.string.ironsource).equals(adProvider)) {
                    ((EasyPlexMainPlayer) adapter.activity).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).applyPlayWhenReady(false);

                    IronSource.loadInterstitial();
                    // Unlike the AppLovin and Vungle listeners, this listener receives the adapter
                    // rather than the holder.
                    IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener(adapter, item));
                } else if (context.getString(R.string.appnext).equals(adProvider)) {
                    ((EasyPlexMainPlayer) adapter.activity).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).applyPlayWhenReady(false);

                    // A new Interstitial is built on each click and stored on the adapter,
                    // replacing any earlier one.
                    adapter.interstitialAd = new Interstitial(context, session.getSettings().getAppnextPlacementId());
                    Interstitial ad = adapter.interstitialAd;
                    ad.loadAd();
                    adapter.interstitialAd.showAd();
                    adapter.interstitialAd.setOnAdLoadedCallback(new AppnextLoadedListener2());
                    adapter.interstitialAd.setOnAdOpenedCallback(new AppnextOpenedListener2());
                    adapter.interstitialAd.setOnAdClickedCallback(new AppnextClickedListener2());
                    // Closing the Appnext ad plays the chosen item; the other Appnext callbacks
                    // receive neither the adapter nor the item.
                    adapter.interstitialAd.setOnAdClosedCallback(() -> adapter.playMovie(item));
                    adapter.interstitialAd.setOnAdErrorCallback(new AppnextErrorCallback());
                } else if (context.getString(R.string.unityads).equals(adProvider)) {
                    ((EasyPlexMainPlayer) adapter.activity).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).applyPlayWhenReady(false);

                    // With no Unity interstitial placement configured, a "not ready" toast is
                    // shown and nothing is loaded.
                    if (session.getSettings().getUnityInterstitialPlacementId() == null) {
                        AppUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(session.getSettings().getUnityInterstitialPlacementId(), new UnityAdLoadListener(adapter, item));
                    }
                } else if (context.getString(R.string.admob).equals(adProvider)) {
                    ((EasyPlexMainPlayer) adapter.activity).hidePlayerBanner();
                    // AdMob loads a fresh interstitial on every click. Playback is not paused in
                    // this branch, and the load callback receives the adapter and the item.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialLoadCallback callback = new InterstitialLoadCallback(adapter, item);
                    InterstitialAd.load(context, session.getSettings().getAdmobInterstitialUnitId(), adRequest, callback);
                } else if (context.getString(R.string.facebook).equals(adProvider)) {
                    String fbId = session.getSettings().getFacebookPlacementId();
                    // A new audience-network interstitial is created per click. Its listener
                    // receives the ad object itself along with the adapter and the item.
                    com.facebook.ads.InterstitialAd facebookAd = new com.facebook.ads.InterstitialAd(context, fbId);
                    FacebookInterstitialListener listener = new FacebookInterstitialListener(adapter, facebookAd, item);
                    facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if (context.getString(R.string.appodeal).equals(adProvider)) {
                    AppodealInterstitialCallbacks callbacks = new AppodealInterstitialCallbacks(adapter, item);
                    // In this branch Appodeal only has callbacks registered; nothing here calls
                    // show.
                    Appodeal.setInterstitialCallbacks(callbacks);
                }

                // The dialog is dismissed as soon as the ad work is started, before any ad
                // callback runs.
                dialog.dismiss();
                break;
            }
            case 2: {
                SeasonsAdapter.EpisodeHolder holder = (SeasonsAdapter.EpisodeHolder) first;
                Episode episode = (Episode) second;
                Dialog dialog = (Dialog) third;
                SeasonsAdapter adapter = holder.outer;
                // Only the episode's first source is used, so an episode with an empty source list
                // fails at get(0).
                AppUtils.openEpisodeLinks(adapter.context, ((EpisodeSource) episode.getSources().get(0)).getLinks(), episode, adapter.configProvider);
                // The dialog is hidden rather than dismissed, as in kind 4, so it can be shown
                // again later.
                dialog.hide();
                break;
            }
            case 3: {
                SettingsActivity activity = (SettingsActivity) first;
                Account account = (Account) second;
                Dialog dialog = (Dialog) third;
                int requestCode = SettingsActivity.REQUEST_CODE;

                String type = account.getType();
                // A null or empty account type skips cancellation, and only the exact lowercase
                // types "paypal" and "stripe" send a request. The dialog is dismissed in every
                // case.
                if (type != null && !type.isEmpty()) {
                    if (account.getType().equals("paypal")) {
                        // The cancel call runs on the IO scheduler and its result is delivered on
                        // the main thread to a subscriber that holds the activity.
                        activity.authRepository.api.cancelPaypalSubscription()
                                .subscribeOn(IoScheduler.IO)
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new SubscriptionEndedSubscriber(activity));
                    } else if (account.getType().equals("stripe")) {
                        activity.authRepository.api.cancelStripeSubscription()
                                .subscribeOn(IoScheduler.IO)
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new SubscriptionExpiredSubscriber(activity));
                    }
                }
                dialog.dismiss();
                break;
            }
            case 4: {
                StreamingetailsActivity activity = (StreamingetailsActivity) first;
                String url = (String) second;
                Dialog dialog = (Dialog) third;
                // The URL is opened together with the activity's current media and settings
                // manager.
                AppUtils.openStreamLink(activity, url, activity.media, activity.settingsManager);
                dialog.hide();
                break;
            }
            default: {
                AdsManager.AdsManagerCallback holder = (AdsManager.AdsManagerCallback) first;
                CastMediaRequest request = (CastMediaRequest) second;
                Dialog dialog = (Dialog) third;
                AdsManager adsManager = holder.outer;
                SessionManager session = adsManager.config;
                // This branch reads the rewarded ad network setting, a separate setting from the
                // player ad network read in kind 1.
                String adProvider = session.getSettings().getRewardedAdNetwork();
                Context context = adsManager.context;

                if (context.getString(R.string.applovin).equals(adProvider)) {
                    // The AppLovin rewarded ad is shown only when it reports ready, but its
                    // listener is attached either way.
                    if (adsManager.maxRewardedAd.isReady()) {
                        adsManager.maxRewardedAd.showAd();
                    }
                    adsManager.maxRewardedAd.setListener(new AppLovinRewardListener(holder, request));
                } else if (context.getString(R.string.vungle).equals(adProvider)) {
                    // On this click, Vungle issues a load and a play for the same placement one
                    // after the other.
                    Vungle.loadAd(session.getSettings().getVunglePlacementId(), new VungleLoadListener());
                    com.vungle.warren.AdConfig adConfig = new com.vungle.warren.AdConfig();
                    com.vungle.warren.Vungle.playAd(session.getSettings().getVunglePlacementId(), adConfig, new app.playback.VunglePlayListener(holder, request));
                } else if (context.getString(R.string.ironsource).equals(adProvider)) {
                    // IronSource shows the configured rewarded placement and then registers the
                    // listener for holder and request.
                    IronSource.showRewardedVideo(session.getSettings().getIronSourceRewardedPlacement());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(holder, request));
                } else if (context.getString(R.string.appnext).equals(adProvider)) {
                    // Appnext uses the rewarded video held by AdsManager. Only the closed callback
                    // is built with the holder and the request.
                    adsManager.rewardedVideo.showAd();
                    adsManager.rewardedVideo.setOnAdLoadedCallback(new AdLoadedListener(4));
                    adsManager.rewardedVideo.setOnAdOpenedCallback(new AdOpenedListener(4));
                    adsManager.rewardedVideo.setOnAdClickedCallback(new AdClickedListener(4));

                    AdClosedListener closedListener = new AdClosedListener(holder, request, 3);
                    adsManager.rewardedVideo.setOnAdClosedCallback(closedListener);
                    adsManager.rewardedVideo.setOnAdErrorCallback(new AdErrorListener2(4));
                    adsManager.rewardedVideo.setOnVideoEndedCallback(new c0_2(21));
                } else if (context.getString(R.string.unityads).equals(adProvider)) {
                    // Unity loads the rewarded placement, and its listener receives the holder and
                    // the request.
                    UnityAds.load(session.getSettings().getUnityRewardedPlacementId(),
                            new app.playback.UnityAdLoadListener(holder, request));
                } else if (context.getString(R.string.admob).equals(adProvider)) {
                    RewardedAd admobAd = adsManager.rewardedAd;
                    // A null rewardedAd means no AdMob ad is loaded yet, so a toast is shown
                    // instead.
                    if (admobAd == null) {
                        Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        admobAd.setFullScreenContentCallback(new RewardedAdFullScreenCallback(holder));
                        com.applovin.exoplayer2.a.d_2 rewardListener = new com.applovin.exoplayer2.a.d_2(7, holder, request);
                        // The context must be a BaseActivity here, as it must in the Appodeal
                        // branch.
                        adsManager.rewardedAd.show((BaseActivity) context, rewardListener);
                    }
                } else if (context.getString(R.string.facebook).equals(adProvider)) {
                    // The rewarded flow also builds and loads an audience-network interstitial on
                    // each click, with a listener holding the holder, the ad and the request.
                    com.facebook.ads.InterstitialAd fbAd = new com.facebook.ads.InterstitialAd(context, session.getSettings().getFacebookPlacementId());
                    app.playback.FacebookInterstitialListener fbListener = new app.playback.FacebookInterstitialListener(holder, fbAd, request);
                    fbAd.loadAd(fbAd.buildLoadAdConfig().withAdListener(fbListener).build());
                } else if (context.getString(R.string.appodeal).equals(adProvider)) {
                    Appodeal.show((BaseActivity) context, 128);
                    AppodealRewardListener rewardListener = new AppodealRewardListener(holder, request);
                    // Rewarded callbacks are registered after Appodeal.show has been called.
                    Appodeal.setRewardedVideoCallbacks(rewardListener);
                }

                // The dialog is dismissed whether or not a network matched.
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * The constructor stores the four values without checks, so a wrong kind or object order fails
     * only when the view is clicked.
     */
    public ActionClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
