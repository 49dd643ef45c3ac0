/*
 * Handles a tap on an entry in a quality or source chooser dialog. The action code given at
 * construction picks one of the cases 0 to 10, or the default, in onClick, and that case casts the
 * generic target, list and data fields to the types it expects. Most cases read the QualityOption
 * at index, pass its url with the item and the host's context and settings to a player launcher,
 * then hide the dialog. Action 4 instead starts a rewarded ad on the network named in the settings
 * and hands the episode, index, context and row to that network's callback.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.playback.QualityLoadCallback;
import app.player.ads2.AdClosedCallback;
import app.player.ads2.AppLovinHiddenCallback;
import app.player.ads2.AppnextAdErrorCallback;
import app.player.ads2.AppnextClickedListener;
import app.player.ads2.AppnextLoadedListener;
import app.player.ads2.AppnextOpenedListener;
import app.player.ads2.AppodealInterstitialListener2;
import app.player.ads2.EpisodeAdapter;
import app.player.ads2.FacebookInterstitialListener4;
import app.player.ads2.InterstitialLoadCallback2;
import app.player.ads2.IronSourceClosedListener;
import app.player.ads2.UnityLoadListener2;
import app.player.ads2.VungleEmptyLoadListener;
import app.player.ads2.VunglePlayListener2;
import app.player.episodes.EpisodeHolderBinder;
import app.ads.PlaybackActions;
import app.player.listeners.QualitySelectCallback;
import app.search.ui.MovieListRenderer;

import java.util.ArrayList;

import model.Episode;
import model.Episode2;
import model.EpisodeSource;

import list.InterstitialLoader;

import quality.QualityOption;

import media.MediaGroup;

import app.ui.AppUtils;

import serie.MediaItem2;

/**
 * All fields are final and set once in a constructor, so each listener instance serves one row,
 * one option list and one dialog.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Row-side object whose real type depends on action; onClick casts it, so a mismatched type
     * throws ClassCastException on the tap, not at construction.
     */
    public final Object target;

    /**
     * Usually the list of QualityOption entries; for action 4 it holds the Context instead, which
     * case 4 casts back.
     */
    public final Object list;

    /**
     * The item to play: an Episode2, Episode or MediaItem2, depending on which case reads it.
     */
    public final Object data;

    public final Dialog dialog;

    /**
     * Position of the chosen option in list for most cases; case 8 reads option 0 and forwards
     * index to playInPlayer instead.
     */
    public final int index;

    /**
     * Selects the onClick case; any value outside 0 to 10 falls to the default case, which expects
     * a QualityLoadCallback target.
     */
    public final int action;

    /**
     * General form where the caller chooses the action, so the same class serves many different
     * chooser dialogs.
     */
    public ActionClickListener(InterstitialLoader.ItemActionHolder target, ArrayList list, int index, Object data, Dialog dialog, int action) {

        this.action = action;
        this.target = target;
        this.list = list;
        this.index = index;
        this.data = data;
        this.dialog = dialog;
    }

    /**
     * Fixes action 8 for rows bound through EpisodeHolderBinder.
     */
    public ActionClickListener(EpisodeHolderBinder target, Episode data, int index, ArrayList list, Dialog dialog) {

        this.action = 8;
        this.target = target;
        this.data = data;
        this.index = index;
        this.list = list;
        this.dialog = dialog;
    }

    /**
     * Same as the first constructor but takes Parcelable data; only the argument order differs.
     */
    public ActionClickListener(InterstitialLoader.ItemActionHolder target, Parcelable parcelable, ArrayList list, int index, Dialog dialog, int action) {

        this.action = action;
        this.target = target;
        this.data = parcelable;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Fixes action 4, the rewarded-ad path; the Context is kept in the list field because case 4
     * reads it from there.
     */
    public ActionClickListener(EpisodeAdapter.EpisodeViewHolder target, Context context, Episode data, int index, Dialog dialog) {

        this.action = 4;
        this.target = target;
        this.list = context;
        this.data = data;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Name of the rewarded ad network from the settings; only case 4 assigns and reads it.
        final String applovin;

        switch (action) {

            case 0:

                final QualitySelectionListener selectionListener = (QualitySelectionListener) target;

                ArrayList options = (ArrayList) list;

                Episode2 episode = (Episode2) data;

                // index selects the option: with three qualities and index 2, the third option's
                // url is played. An index past the end of the list throws
                // IndexOutOfBoundsException.
                String path = ((QualityOption) options.get(index)).url;

                AppUtils.startEpisodePlayer(selectionListener.owner.outer.context, path, episode, selectionListener.owner.outer.settingsManager);

                // hide only takes the dialog off screen, while case 4 calls dismiss.
                dialog.hide();

                break;
            case 1:

                final InterstitialHolder interstitialHolder = (InterstitialHolder) target;

                final Episode2 ep = (Episode2) data;

                final ArrayList qualities = (ArrayList) list;

                String quality = ((QualityOption) qualities.get(index)).url;

                interstitialHolder.listener.startPlayback(0, ep, quality);

                dialog.hide();

                break;
            case 2:

                final SourceListRenderer.SourceListHolder.CastChoiceHandler choiceHandler = (SourceListRenderer.SourceListHolder.CastChoiceHandler) target;

                final ArrayList links = (ArrayList) list;

                final MediaItem2 media = (MediaItem2) data;

                path = ((QualityOption) links.get(index)).url;

                final SourceListRenderer.SourceListHolder host = choiceHandler.holder;

                // A movie is played as the first episode of its first season, so a media item with
                // no seasons or no episodes throws here.
                AppUtils.openVideoPlayer(host.outer.context, path, (Episode) ((MediaGroup) media.getSeasons().get(0)).getEpisodes().get(0), host.outer.settingsManager);


                dialog.hide();

                break;
            case 3:

                final DeviceSelection deviceSelection = (DeviceSelection) target;

                final ArrayList qualityList = (ArrayList) list;

                final Episode2 latestEpisode = (Episode2) data;

                path = ((QualityOption) qualityList.get(index)).url;

                final LatestEpisodesAdapter.EpisodeViewHolder episodeHolder = deviceSelection.holder;

                final LatestEpisodesAdapter latestAdapter = episodeHolder.outer;

                AppUtils.startEpisodePlayer(latestAdapter.context, path, latestEpisode, episodeHolder.outer.settingsManager);

                dialog.hide();

                break;
            case 4:

                final EpisodeAdapter.EpisodeViewHolder viewHolder = (EpisodeAdapter.EpisodeViewHolder) target;

                final Context context = (Context) list;

                final Episode rewardedEpisode = (Episode) data;

                final EpisodeAdapter adapter = viewHolder.adapter;

                applovin = adapter.adConfig.getSettings().getRewardedNetwork();

                // AppLovin is matched against a string resource and the other networks against
                // literal names, all case-sensitive. A null or unknown network name matches no
                // branch, so only the dismiss below runs.
                if (context.getString(R.string.applovin).equals(applovin)) {

                    // Without an AppLovin id the user only sees the not-ready toast and no ad or
                    // episode starts.
                    if (adapter.adConfig.getSettings().getApplovinId() == null) {

                        AppUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {

                        // Shows the adapter's own AppLovin ad object and then attaches a listener
                        // built from the index, context, episode and row.
                        adapter.interstitialAd.showAd();

                        adapter.interstitialAd.setListener(new AppLovinHiddenCallback(index, context, rewardedEpisode, viewHolder));
                    }
                } else if ("Vungle".equals(applovin)) {

                    // Requests a load of the settings' Vungle id with an empty listener and plays
                    // the same id at once; VunglePlayListener2 receives the play events with the
                    // episode and row.
                    Vungle.loadAd(adapter.adConfig.getSettings().getVungleId(), new VungleEmptyLoadListener());

                    Vungle.playAd(adapter.adConfig.getSettings().getVungleId(), new AdConfig(), new VunglePlayListener2(index, context, rewardedEpisode, viewHolder));
                } else if ("Ironsource".equals(applovin)) {

                    // Starts an IronSource interstitial load; the LevelPlay listener registered
                    // next gets its events with the episode and row.
                    IronSource.loadInterstitial();

                    IronSource.setLevelPlayInterstitialListener(new IronSourceClosedListener(index, context, rewardedEpisode, viewHolder));
                } else if ("AppNext".equals(applovin)) {

                    // A new AppNext interstitial is created on each tap from the settings id; only
                    // the closed callback gets the episode and row, while the loaded, opened and
                    // clicked listeners are built with 0.
                    Interstitial appnextAd = new Interstitial(context, adapter.adConfig.getSettings().getAppnextId());
                    appnextAd.loadAd();
                    appnextAd.showAd();
                    appnextAd.setOnAdLoadedCallback(new AppnextLoadedListener(0));
                    appnextAd.setOnAdOpenedCallback(new AppnextOpenedListener(0));
                    appnextAd.setOnAdClickedCallback(new AppnextClickedListener(0));
                    appnextAd.setOnAdClosedCallback(new AdClosedCallback(index, context, rewardedEpisode, viewHolder));
                    appnextAd.setOnAdErrorCallback(new AppnextAdErrorCallback());
                } else if ("UnityAds".equals(applovin)) {

                    // Unity Ads needs a load id; this branch only loads, and UnityLoadListener2
                    // receives the result with the episode and row.
                    if (adapter.adConfig.getSettings().getUnityLoadId() == null) {

                        AppUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(adapter.adConfig.getSettings().getUnityLoadId(), new UnityLoadListener2(index, context, rewardedEpisode, viewHolder));
                    }
                } else if ("Admob".equals(applovin)) {

                    if (adapter.adConfig.getSettings().getAdmobId() == null) {

                        AppUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // AdMob loads an interstitial with a default request;
                        // InterstitialLoadCallback2 receives the load result together with the
                        // index, context, episode and row.
                        AdRequest request = new AdRequest.Builder().build();
                        InterstitialAd.load(context, adapter.adConfig.getSettings().getAdmobId(), request, new InterstitialLoadCallback2(index, context, rewardedEpisode, viewHolder));
                    }
                } else if ("Facebook".equals(applovin)) {

                    // A new Facebook interstitial is created per tap; its listener holds both the
                    // ad and the episode and is attached through the load config.
                    final com.facebook.ads.InterstitialAd interstitial = new com.facebook.ads.InterstitialAd(context, adapter.adConfig.getSettings().getFacebookId());

                    final FacebookInterstitialListener4 listener = new FacebookInterstitialListener4(viewHolder, interstitial, rewardedEpisode, index, context);

                    interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(listener).build());
                } else if ("Appodeal".equals(applovin)) {

                    // For Appodeal this branch only registers the interstitial callbacks with the
                    // episode and row.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener2(index, context, rewardedEpisode, viewHolder));
                }

                // Runs after whichever branch ran, the toast paths included, so the chooser closes
                // even when no ad starts.
                dialog.dismiss();

                break;
            case 5:

                final MovieListRenderer.MovieListHolder.ItemHolder binder1 = (MovieListRenderer.MovieListHolder.ItemHolder) target;

                final ArrayList movieQualities = (ArrayList) list;

                final MediaItem2 movie = (MediaItem2) data;

                final MovieListRenderer.MovieListHolder holder1 = binder1.holder;

                path = ((QualityOption) movieQualities.get(index)).url;

                AppUtils.openMediaPlayer(holder1.outer.context, path, (Episode) ((MediaGroup) movie.getSeasons().get(0)).getEpisodes().get(0), holder1.outer.settingsManager);

                dialog.hide();

                break;
            case 6:

                final MovieListRenderer.MovieListHolder.ItemHolder movieListItem = (MovieListRenderer.MovieListHolder.ItemHolder) target;

                final MediaItem2 item = (MediaItem2) data;

                final ArrayList list1 = (ArrayList) list;

                final String url = ((QualityOption) list1.get(index)).url;

                // The original name is passed to startPlayback together with the item and the
                // chosen url.
                final String name = item.getOriginalName();

                movieListItem.startPlayback(item, url, name);

                dialog.hide();

                break;
            case 7:

                final MovieListRenderer.MovieListHolder.ItemHolder holderItem = (MovieListRenderer.MovieListHolder.ItemHolder) target;

                final ArrayList qualities1 = (ArrayList) list;

                final MediaItem2 media1 = (MediaItem2) data;

                path = ((QualityOption) qualities1.get(index)).url;

                final MovieListRenderer.MovieListHolder holder2 = holderItem.holder;

                AppUtils.openVideoPlayer(holder2.outer.context, path, (Episode) ((MediaGroup) media1.getSeasons().get(0)).getEpisodes().get(0), holder2.outer.settingsManager);

                dialog.hide();

                break;
            case 8:

                final EpisodeHolderBinder binder = (EpisodeHolderBinder) target;

                final Episode episode1 = (Episode) data;

                final ArrayList qualities2 = (ArrayList) list;

                // Case 8 always takes the first quality whatever index is, so with index 3 the url
                // still comes from option 0.
                path = ((QualityOption) qualities2.get(0)).url;

                // Also uses the episode's first video source, so an episode with no videos throws
                // here.
                EpisodeSource src = (EpisodeSource) episode1.getVideos().get(0);

                binder.holder.playInPlayer(index, episode1, src, path);

                dialog.hide();

                break;
            case 9:

                final PlaybackActions playbackActions = (PlaybackActions) target;

                final ArrayList list2 = (ArrayList) list;

                final Episode seasonEpisode = (Episode) data;

                path = ((QualityOption) list2.get(index)).url;

                AppUtils.openEpisodePlayer(playbackActions.context, path, seasonEpisode, playbackActions.settingsManager);

                dialog.hide();
                break;

            case 10:

                final QualitySelectCallback selectCallback = (QualitySelectCallback) target;

                final ArrayList detailQualities = (ArrayList) list;

                final Episode2 detailEpisode = (Episode2) data;

                final String uri = ((QualityOption) detailQualities.get(index)).url;

                final EpisodeDetailsActivity activity = selectCallback.activity;

                // The details activity supplies both the context and the settings manager for the
                // player.
                AppUtils.startDetailsEpisodePlayer(activity, uri, detailEpisode, activity.settingsManager);

                dialog.hide();

                break;
            // Any action not matched above, negative values included, lands here; the player gets
            // the whole media item and the url chosen by index.
            default:
                QualityLoadCallback loadCallback = (QualityLoadCallback) target;
                ArrayList array = (ArrayList) list;
                MediaItem2 media2 = (MediaItem2) data;
                AppUtils.openItemPlayer(loadCallback.owner.outer.outer.context, media2, loadCallback.owner.outer.outer.settingsManager, ((QualityOption) array.get(index)).url);
                dialog.hide();
                break;
        }
    }
}
