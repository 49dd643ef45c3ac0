/*
 * One click listener class serves several screens: the integer action picks a branch, and the
 * three captured objects are cast to whatever that branch expects, so the creator must pass
 * matching types or the cast throws ClassCastException. Branches start episode or movie playback,
 * queue a background task, show an interstitial from the configured ad network before playback, or
 * send a share intent. Most branches then hide or dismiss the captured dialog. Cases 0 and 5 leave
 * it alone, because there the third value is a view holder or a string slug rather than a dialog.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ads.AdClickedHandler;
import app.ads.AdOpenedHandler;
import app.ads.AppnextAdLoadedCallback;
import app.ads.PlaybackActions;

import com.applovin.exoplayer2.a.b0_2;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.paypal.pyplcheckout.shippingmethods.view.adapters.ShippingMethodsAdapter;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import ad.AdSlot;

import app.playback.AdsManager;

import app.ui.AppUtils;

import app.player.ads2.AdClosedHandler;
import app.player.ads2.AdMobLoadCallback;
import app.player.ads2.AppLovinAdListener2;
import app.player.ads2.AppodealInterstitialListener;
import app.player.ads2.AppnextErrorListener;
import app.player.ads2.FacebookInterstitialListener3;
import app.player.ads2.IronSourceAdListener3;
import app.player.ads2.LiveTvAdapter;
import app.player.ads2.UnityAdsLoader;
import app.player.ads2.VungleLoadListener2;
import app.player.ads2.VunglePlayCallback;

import schedulers.IoScheduler;

import disposable.CompositeDisposable;


import app.ui.listeners.EpisodeAdapterOwner;

import model.Episode;
import model.Episode2;
import model.EpisodeSource;

import player.PlayerController;

import prefs.SessionManager;

import tasks.ActionTask;

import serie.MediaItem2;
import serie.CastMediaRequest;

/**
 * Click handler shared by several screens; {@code action} selects how the
 * three captured values are interpreted.
 */
public final class DialogClickListener implements android.view.View.OnClickListener {

    /**
     * Branch selector read by onClick; values 0 to 5 have their own cases and any other value
     * falls to the default playback branch.
     */
    public final int action;
    /**
     * First captured value; its type depends on action, for example an episode holder for 1, the
     * live TV view holder for 4 and the streaming details activity for 5.
     */
    public final Object state;
    public final Object item;
    /**
     * Usually the Dialog to close after the click, but an item view holder for action 0 and a
     * String slug for action 5.
     */
    public final Object dialogRef;

    /**
     * Stores the values unchanged; nothing is cast or checked until onClick runs.
     */
    public DialogClickListener(int action,
                               Object state,
                               Object item,
                               Object dialogRef) {
        this.action = action;
        this.state = state;
        this.item = item;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Fields are copied to locals once, and each case casts them to its own types.
        int i = this.action;
        Object dialog = this.dialogRef;
        Object mediaItem = this.item;
        Object owner_holder = this.state;

        switch (i) {
            case 0:
                // Delegates to the view holder's static handler with the click listener, adapter,
                // holder and clicked view; the dialog-named value here is the holder.
                ShippingMethodsAdapter.ItemViewHolder
                        .a((ShippingMethodsAdapter.ShippingMethodsAdapterClickListener)
                                        owner_holder,
                                (ShippingMethodsAdapter) mediaItem,
                                (ShippingMethodsAdapter.ItemViewHolder) dialog,
                                v);
                // Returning here matters: the shared hide after the switch would cast the view
                // holder to Dialog and throw.
                return;

            case 1:
                EpisodeAdapterOwner.EpisodeHolder episodeHolder =
                        (EpisodeAdapterOwner.EpisodeHolder) owner_holder;
                Episode episode = (Episode) mediaItem;
                EpisodeAdapterOwner owner = episodeHolder.owner;
                // Plays the URL of the episode's first source, so an episode with no sources makes
                // get(0) throw before the dialog is hidden.
                AppUtils.playEpisode(
                        owner.context,
                        ((EpisodeSource) episode.getSources().get(0)).getUrl(),
                        episode,
                        owner.settings);
                ((Dialog) dialog).hide();
                // Returns early so the shared hide after the switch does not run a second time.
                return;

            case 2:
                // Same shape as case 1, but the URL comes straight from the item and playback goes
                // through playMovie with the handler's context and session manager.
                String episodeUrl = ((Episode2) mediaItem).getSourceUrl();
                PlaybackActions actions =
                        ((PlaybackActions.PlaybackActionHandler) owner_holder)
                                .actions;
                AppUtils.playMovie(
                        actions.context,
                        episodeUrl,
                        ((Episode2) mediaItem),
                        actions.sessionManager);
                ((Dialog) dialog).hide();
                return;

            case 3:
                AdsManager.AdsManagerCallback s =
                        (AdsManager.AdsManagerCallback) owner_holder;
                CastMediaRequest p =
                        (CastMediaRequest) mediaItem;
                CompositeDisposable disposables =
                        s.outer.disposables;
                // The work is wrapped in a task built from the callback and request and run on the
                // IO scheduler. Its handle is added to the outer object's disposables, so it is
                // cancelled along with them.
                ActionTask task =
                        new ActionTask(
                                new b0_2(12, s, p)
                        );
                disposables.add(task.runOn(
                                IoScheduler.IO
                        )
                        .start());
                ((Dialog) dialog).dismiss();
                return;

            case 4:
                LiveTvAdapter.LiveTvViewHolder holder =
                        (LiveTvAdapter.LiveTvViewHolder) owner_holder;
                MediaItem2 mediaItem2 =
                        (MediaItem2) mediaItem;
                Dialog dialog2 =
                        (Dialog) dialog;
                // Ad-gated playback: the banner on the hosting player activity is hidden, then the
                // ad network string from settings is compared with each network's string resource.
                // The first match decides which SDK shows an interstitial, and its listener
                // receives the holder or adapter plus the item so it can continue playback. Every
                // matching branch except AppLovin and Appnext also pauses the player by turning
                // off play-when-ready.
                LiveTvAdapter adapter = holder.adapter;
                ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                SessionManager ads2 = adapter.settingsProvider;
                String adNetwork =
                        ads2.getSettings()
                                .getAdNetwork();
                Context context = adapter.context;
                boolean isApplovin = context.getString(R.string.applovin).equals(adNetwork);
                // AppLovin shows the adapter's interstitial and then attaches a listener that
                // carries the holder and item.
                if (isApplovin) {
                    ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                    adapter.maxInterstitialAd.showAd();
                    adapter.maxInterstitialAd.setListener(
                            new AppLovinAdListener2(
                                    holder,
                                    mediaItem2));
                } else if (context.getString(R.string.vungle).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                            .applyPlayWhenReady(false);
                    // Vungle requests a load for the placement and then immediately asks to play
                    // it; the play callback keeps the holder and item.
                    Vungle.loadAd(ads2.getSettings().getVunglePlacementId(),
                            new VungleLoadListener2());

                    Vungle.playAd(ads2.getSettings().getVunglePlacementId(), new AdConfig(),
                            new VunglePlayCallback(
                                    holder,
                                    mediaItem2));
                } else if (context.getString(R.string.ironsource).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                            .applyPlayWhenReady(false);
                    // IronSource starts loading an interstitial and registers the level-play
                    // listener that holds the holder and item.
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(
                            new IronSourceAdListener3(
                                    holder,
                                    mediaItem2));
                } else if (context.getString(R.string.appnext).equals(adNetwork)) {
                    // Appnext shows the adapter's interstitial and attaches load, open, click,
                    // close and error callbacks; only the close handler gets the holder and item.
                    adapter.interstitialAd
                            .showAd();
                    adapter.interstitialAd
                            .setOnAdLoadedCallback(
                                    new AppnextAdLoadedCallback(2));
                    adapter.interstitialAd
                            .setOnAdOpenedCallback(
                                    new AdOpenedHandler(2));
                    adapter.interstitialAd
                            .setOnAdClickedCallback(
                                    new AdClickedHandler(2));

                    adapter.interstitialAd
                            .setOnAdClosedCallback(
                                    new AdClosedHandler(
                                            holder,
                                            mediaItem2,
                                            0
                                    ));
                    adapter.interstitialAd
                            .setOnAdErrorCallback(
                                    new AppnextErrorListener(1));
                } else if (context.getString(R.string.unityads).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                            .applyPlayWhenReady(false);
                    // A null Unity placement id shows the not-ready toast instead of loading, and
                    // nothing in this branch resumes the paused player.
                    if (ads2.getSettings().getUnityPlacementId() == null) {
                        AppUtils.showToast(context,
                                context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        String gameId =
                                ads2.getSettings()
                                        .getUnityPlacementId();
                        UnityAds.load(gameId,
                                new UnityAdsLoader(
                                        adapter,
                                        mediaItem2));
                    }
                } else if (context.getString(R.string.admob).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                            .applyPlayWhenReady(false);
                    // AdMob builds a default request and loads an interstitial for the configured
                    // unit id; the load callback gets the adapter and item.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(
                            context, ads2.getSettings().getAdmobUnitId(), adRequest,
                            new AdMobLoadCallback(
                                    adapter,
                                    mediaItem2)
                    );
                } else if (context.getString(R.string.facebook).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.host).hidePlayerBanner();
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                            .applyPlayWhenReady(false);
                    // Facebook creates an interstitial for the placement id and loads it with a
                    // config whose listener holds the adapter, the ad and the item.
                    com.facebook.ads.InterstitialAd fb =
                            new com.facebook.ads.InterstitialAd(context,
                                    ads2.getSettings()
                                            .getFacebookPlacementId());
                    FacebookInterstitialListener3 listener =
                            new FacebookInterstitialListener3(adapter, fb, mediaItem2);
                    com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig config =
                            fb.buildLoadAdConfig()
                                    .withAdListener(listener)
                                    .build();
                    fb.loadAd(config);
                } else if (context.getString(R.string.appodeal).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) adapter.host)
                            .hidePlayerBanner();
                    ((PlayerController) (
                            (EasyPlexMainPlayer) adapter.context).getPlayerController())
                            .applyPlayWhenReady(false);
                    // Appodeal registers interstitial callbacks that carry the adapter and item.
                    Appodeal
                            .setInterstitialCallbacks(
                                    new AppodealInterstitialListener(
                                            adapter,
                                            mediaItem2));
                }
                // The dialog is dismissed whichever network matched, including when none did; the
                // return then skips the shared hide.
                dialog2.dismiss();
                return;

            case 5:
                StreamingetailsActivity a =
                        (StreamingetailsActivity) owner_holder;
                // Share branch: the second value is the title name and the third a slug. Both go
                // into a plain-text send intent whose body combines the title, the app name, a
                // streaming link built from the slug and the app URL from settings.
                String name = (String) mediaItem;
                String slug = (String) dialog;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                Bundle bundle = new Bundle();
                bundle.putString(Intent.EXTRA_TEXT,
                        "Seen  '" + name + "' on " + a.sessionManager.getSettings().getAppName() + "  yet ?"
                                + Uri.parse("https://media.example/streaming/" + slug)
                                + " -  Install the application via "
                                + Uri.parse(a.sessionManager.getSettings().getAppUrl()));
                intent.putExtras(bundle);
                intent.setType("text/plain");
                // Starts the intent directly with no chooser; the dialog-named value is a string
                // here, so nothing is hidden.
                a.startActivity(intent);
                return;

            default:
                // Default branch: plays the first source of the slot's first episode, so an empty
                // episode list or source list throws here.
                String episodeUrl2 = ((EpisodeSource) ((Episode) ((AdSlot) mediaItem).getEpisodes().get(0)).getSources().get(0)).getUrl();
                AdsManager.AdsManagerCallback.StreamClickHandler adsOwner =
                        (AdsManager.AdsManagerCallback.StreamClickHandler) owner_holder;
                AdsManager.AdsManagerCallback adsManager__ = adsOwner.callback;
                AppUtils.playDefault(
                        adsManager__.adsManager.host,
                        episodeUrl2,
                        (Episode) ((AdSlot) mediaItem).getEpisodes().get(0),
                        adsManager__.adsManager.settings
                );
        }
        ((Dialog) dialog).hide();
        // Only the default branch reaches the hide above; every other case returns earlier.
        return;
    }
}
