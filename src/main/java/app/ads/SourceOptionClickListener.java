/*
 * One click listener shared by several dialogs. actionType decides which types the three Object
 * fields hold and what a click does. Cases 0, 4 and 6 and the default take the url of the first
 * QualityOption in the list. Cases 3 and 5 receive the url as a String. Case 1 shows a rewarded ad
 * from the configured network, and case 2 plays a cast queue. Every case casts the fields to its
 * own types, so a caller must pair each actionType with matching arguments or a ClassCastException
 * follows; each case then closes the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.exoplayer2.e.j.e_2;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import app.download.ActionListener;
import app.player.listeners.QualitySelectCallback;
import app.player.listeners.SeasonsAdapter;
import app.playback.StreamPickCallback;
import app.ui.AppUtils;
import ad.AdSlot;
import media.MediaGroup;
import model.Episode;
import model.Episode2;
import app.playback.AdsManager;
import serie.MediaItem2;
import quality.QualityOption;

public final class SourceOptionClickListener implements View.OnClickListener {
    public final Object itemArg;
    public final Object holderArg;
    public final Object listArg;
    public final Dialog dialog;
    public final int actionType;

    /**
     * The parameters arrive as holder, list, item, unlike the field order. Callers must pass them
     * in the order the cast for their actionType expects.
     */
    public SourceOptionClickListener(Object holder, Object list, Object item, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.holderArg = holder;
        this.listArg = list;
        this.itemArg = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int type = actionType;
        Dialog dialog = this.dialog;
        Object item = itemArg;
        Object list = listArg;
        Object holder = holderArg;
        switch (type) {
            case 0: {
                // Case 0 is built by QualitySelectionListener for its mxPlayer option. Only the
                // first option's url is used, however many options there are.
                QualitySelectionListener listener = (QualitySelectionListener) holder;
                ArrayList options = (ArrayList) list;
                Episode2 episode = (Episode2) item;
                DownloadActions.DownloadActionHandler handler = listener.owner;
                AppUtils.startDownloadWithQuality(handler.outer.context, ((QualityOption) options.get(0)).url, episode, handler.outer.sessionManager);
                dialog.hide();
                break;
            }
            case 1: {
                // In case 1 the list slot holds the MediaItem2 and the item slot holds the link
                // String.
                SourceListRenderer.SourceListHolder host = (SourceListRenderer.SourceListHolder) holder;
                MediaItem2 media = (MediaItem2) list;
                String link = (String) item;
                SourceListRenderer controller = host.outer;
                Toast.makeText(controller.context, R.string.loading_rewards, Toast.LENGTH_SHORT).show();
                // The network name is compared in turn with string resources, and only the first
                // match runs. An unknown name shows no ad, but the loading toast still appears and
                // the dialog is still dismissed.
                String network = controller.sessionManager.getSettings().getRewardedNetwork();
                if (controller.context.getString(R.string.applovin).equals(network)) {
                    // showAd runs only when the AppLovin ad is ready, but the reward listener is
                    // set in either case.
                    if (controller.applovinAd.isReady())
                        controller.applovinAd.showAd();
                    controller.applovinAd.setListener(new ApplovinRewardListener(media, host, link));
                } else if (controller.context.getString(R.string.vungle).equals(network)) {
                    Vungle.loadAd(controller.sessionManager.getSettings().getVungleAdId(), new AdConfig(), new VungleLoadCallback(media, host, link));
                } else if (controller.context.getString(R.string.ironsource).equals(network)) {
                    IronSource.showRewardedVideo(controller.sessionManager.getSettings().getIronSourceAppKey());
                    // The IronSource listener is registered after showRewardedVideo is called.
                    IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(media, host, link));
                } else if (controller.context.getString(R.string.appnext).equals(network)) {
                    RewardedVideo video = new RewardedVideo(controller.context, controller.sessionManager.getSettings().getAppnextPlacementId());
                    // The Appnext video is shown from its own load callback, so showAd never runs
                    // before the ad has loaded.
                    video.setOnAdLoadedCallback((bannerId, creativeType) -> video.showAd());
                    video.setOnAdOpenedCallback(new AppnextOpenedCallback());
                    video.setOnAdClickedCallback(new AppnextClickedCallback());
                    video.setOnAdClosedCallback(new AppnextClosedCallback(media, host, link));
                    // Load and play errors go to AppnextErrorCallback, which receives only the
                    // host.
                    video.setOnAdErrorCallback(new AppnextErrorCallback(host));
                    video.setOnVideoEndedCallback(new e_2(21));
                    video.loadAd();
                } else if (controller.context.getString(R.string.unityads).equals(network)) {
                    UnityAds.load(controller.sessionManager.getSettings().getUnityPlacementId(), new UnityAdsRewardListener(media, host, link));
                } else if (controller.context.getString(R.string.admob).equals(network)) {
                    RewardedAd rewardedAd = controller.adMobRewardedAd;
                    // A missing AdMob ad only shows a toast; the dialog is still dismissed and no
                    // reward listener runs.
                    if (rewardedAd == null) {
                        Toast.makeText(controller.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new AdMobRewardCallback(host));
                        // The renderer's context is cast to BaseActivity, so it must be that
                        // activity here.
                        controller.adMobRewardedAd.show((BaseActivity) controller.context, new ActionListener(1, host, link, media));
                    }
                } else if (controller.context.getString(R.string.facebook).equals(network)) {
                    InterstitialAd interstitialAd = new InterstitialAd(controller.context, controller.sessionManager.getSettings().getFacebookPlacementId());
                    FacebookRewardListener facebookListener = new FacebookRewardListener(host, interstitialAd, link, media);
                    // The Facebook interstitial only loads here; the listener receives the ad so
                    // it can show it once loading finishes.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookListener).build());
                } else if (controller.context.getString(R.string.appodeal).equals(network)) {
                    Appodeal.show((BaseActivity) controller.context, 128);
                    // Appodeal callbacks are set after show is requested.
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(media, host, link));
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                // Case 2 casts the first Episode of the title's first media group. The title needs
                // at least one group with at least one item.
                SourceListRenderer.SourceListHolder.CastChoiceHandler handler = (SourceListRenderer.SourceListHolder.CastChoiceHandler) holder;
                ArrayList options = (ArrayList) list;
                MediaItem2 media = (MediaItem2) item;
                SourceListRenderer.SourceListHolder host = handler.outerHost;
                AppUtils.playCastQueue(host.outer.context, ((QualityOption) options.get(0)).url, (Episode) ((MediaGroup) media.getMediaGroups().get(0)).getItems().get(0), host.outer.sessionManager);
                dialog.hide();
                break;
            }
            case 3: {
                // Cases 3 and 5 get the url directly as a String instead of from a QualityOption
                // list.
                LatestEpisodesAdapter.EpisodeViewHolder viewHolder = (LatestEpisodesAdapter.EpisodeViewHolder) holder;
                String url = (String) list;
                Episode2 episode = (Episode2) item;
                LatestEpisodesAdapter adapter = viewHolder.outer;
                AppUtils.playEpisodeStream(adapter.context, url, episode, adapter.preferences);
                dialog.hide();
                break;
            }
            case 4: {
                // Case 4 reaches the adapter's context and preferences through the selection's
                // owner view holder.
                DeviceSelection selection = (DeviceSelection) holder;
                ArrayList options = (ArrayList) list;
                Episode2 episode = (Episode2) item;
                LatestEpisodesAdapter.EpisodeViewHolder viewHolder = selection.owner;
                AppUtils.playEpisodeStream(viewHolder.outer.context, ((QualityOption) options.get(0)).url, episode, viewHolder.outer.preferences);
                dialog.hide();
                break;
            }
            case 5: {
                // Case 5 starts a season download with the adapter's season and title, passing
                // true as the final flag, and then dismisses the dialog.
                SeasonsAdapter seasons = (SeasonsAdapter) holder;
                String url = (String) list;
                Episode episode = (Episode) item;
                AppUtils.startSeasonDownload(seasons.context, url, seasons.season, seasons.movie, episode, true);
                dialog.dismiss();
                break;
            }
            case 6: {
                // Case 6 uses the activity held by the callback, both as the context and for its
                // settingsManager.
                QualitySelectCallback callback = (QualitySelectCallback) holder;
                ArrayList options = (ArrayList) list;
                Episode2 episode = (Episode2) item;
                String url = ((QualityOption) options.get(0)).url;
                EpisodeDetailsActivity activity = callback.activity;
                AppUtils.startDownloadWithQuality(activity, url, episode, activity.settingsManager);
                dialog.hide();
                break;
            }
            default: {
                // Any actionType not listed above lands here and must supply a StreamPickCallback,
                // an options list and an AdSlot.
                StreamPickCallback pickCallback = (StreamPickCallback) holder;
                ArrayList options = (ArrayList) list;
                AdSlot slot = (AdSlot) item;
                AdsManager.AdsManagerCallback.StreamClickHandler observer = pickCallback.observer;
                // Plays the first option's url with the slot's first episode, reaching the session
                // manager and context through observer.outer.outer.
                AppUtils.playSource(observer.outer.outer.sessionManager, ((QualityOption) options.get(0)).url, (Episode) slot.getEpisodes().get(0), observer.outer.outer.context);
                dialog.hide();
            }
        }
    }
}
