/*
 * Paged RecyclerView adapter that lists live TV channels inside the player screen. The first bind
 * starts loading or initializing whichever ad network the settings name. The shared adLoaded flag
 * limits this to once, until startPlayback or a detach clears it. Each row's click listener gets
 * the holder and its channel. startPlayback hides the player banner and channel list, then either
 * offers a server choice, plays the first video, reports that no stream exists, or plays the
 * channel's own link. The view holder also builds the watch-to-unlock dialog for a channel.
 */
package app.player.ads2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.Vungle;

import org.jetbrains.annotations.NotNull;

import app.ads.dialog.DialogClickListener;
import app.player.ads.SubtitleChoiceListener;
import app.ui.listeners.DismissDialogClickListener2;
import databinding.LiveTvBinding;
import download.PlaybackRequest;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import serie.MediaItem2;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

/**
 * Adapter class for managing Live TV content in a RecyclerView.
 * It handles displaying live TV items, managing ad integrations, and handling item clicks.
 */
public final class LiveTvAdapter extends PagedListAdapter<MediaItem2, LiveTvAdapter.LiveTvViewHolder> {

   /**
    * Shared by all rows rather than kept per row. It is set once a bind has started an ad load,
    * and cleared by startPlayback and by both detach callbacks. A single row scrolling off screen
    * therefore clears it, and the next bind starts another load.
    */
   public boolean adLoaded = false;

    /** Constructor that initializes the adapter with required dependencies. */
    public LiveTvAdapter(
            EasyPlexMainPlayer context,
            AdListenerMarker host,
            UserPrefs settings,
            SessionManager settingsProvider,
            TokenPrefs binder
    ) {
        // DIFF_CALLBACK is static, so it is already initialized here even though it is declared
        // further down.
        super(DIFF_CALLBACK);
        this.context = context;
        this.host = host;
        this.settings = settings;
        this.settingsProvider = settingsProvider;
        this.binder = binder;
    }

    /** DiffUtil callback for efficient list updates. */
    public static final DiffUtil.ItemCallback<MediaItem2> DIFF_CALLBACK = new DiffUtil.ItemCallback<MediaItem2>() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(@NotNull MediaItem2 oldItem, @NotNull MediaItem2 newItem) {
            // Whether a refreshed channel redraws depends entirely on how MediaItem2 defines
            // equals.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(MediaItem2 oldItem, MediaItem2 newItem) {
            // Rows are matched by id. A null id on the old item would throw NullPointerException
            // here.
            return oldItem.getId().equals(newItem.getId());
        }
    };

    /** Handles the playback initiation for a live TV item. */
    public static void startPlayback(LiveTvAdapter holder, MediaItem2 movie) {
        // Reset so ads load again on the next bind.
        holder.adLoaded = false;
        ((EasyPlexMainPlayer) holder.host).hidePlayerBanner();
        ((EasyPlexMainPlayer)holder.host).binding.channelsLayout.setVisibility(View.GONE);

        // Playback initiation based on the configured mode
        if (holder.settingsProvider.getSettings().getLiveMultiServers() == 1) {
            // In multi-server mode, a channel with a null or empty video list falls through to the
            // no-stream dialog below.
            if (movie.getVideos() != null && !movie.getVideos().isEmpty()) {
                // When server selection is on, the user picks one video. Otherwise the first video
                // plays without a prompt.
                if (holder.settingsProvider.getSettings().getServerDialogSelection() == 1) {
                    // There is one label per video, in the same order as getVideos(), so a picked
                    // position refers back to the same video. For example, two videos give two
                    // labels of the form "server - quality".
                    String[] items = new String[movie.getVideos().size()];
                    for (int i = 0; i < movie.getVideos().size(); i++) {
                        items[i] = movie.getVideos().get(i).getServer()
                                + " - " + movie.getVideos().get(i).getQuality();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(holder.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(holder.context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    builder.setItems(items, new SubtitleChoiceListener(1,holder, movie));
                    builder.show();
                } else {
                    // The channel's logo path goes in as the request image. The first video
                    // supplies the stream link, plus its slug, title and chapter hint as the last
                    // three arguments.
                    String link = movie.getLogoPath();
                    String title = movie.getName();
                    PlaybackRequest info = PlaybackRequest.create(
                            movie.getId(),
                            null,
                            null,
                            "streaming",
                            title,
                            movie.getVideos().get(0).getLink(),
                            link,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            null,
                            null,
                            0f,
                            movie.getVideos().get(0).getContentSlug(),
                            movie.getVideos().get(0).getContentTitle(),
                            movie.getVideos().get(0).getChapterHint()
                    );
                    ((EasyPlexMainPlayer) holder.context).preparePlayback(info);
                }
            } else {
                // Reached only in multi-server mode when the channel has no videos to offer.
                DialogHelper.showNoStreamDialog(holder.context);
            }
        } else {
            // Single-server mode plays the channel's own link. In the last three arguments it
            // passes null, null and 0, where the multi-server branch passes the first video's
            // slug, title and chapter hint.
            String link = movie.getLogoPath();
            String title = movie.getName();
            String
                    movieQuality = movie.getLink();
            PlaybackRequest info = PlaybackRequest.create(
                    movie.getId(), null, null, "streaming",
                    title,
                    movieQuality,
                    link,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0f,
                    null,
                    null, 0);
            ((EasyPlexMainPlayer) holder.context).preparePlayback(info);
        }
    }


    /**
     * Cleans up resources when the adapter is detached from the RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clears the flag so that a re-attached list loads ads again. It then destroys the
        // Appodeal banner, interstitial and rewarded units whatever network is configured.
        super.onDetachedFromRecyclerView(recyclerView);
        adLoaded = false;
        com.appodeal.ads.Appodeal.destroy(Appodeal.BANNER);
        com.appodeal.ads.Appodeal.destroy(Appodeal.INTERSTITIAL);
        com.appodeal.ads.Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }

    /** Additional fields needed by the adapter. */
    public final TokenPrefs binder;
    /**
     * startPlayback casts this to EasyPlexMainPlayer, so it must be that activity.
     */
    public final AdListenerMarker host;
    public final UserPrefs settings;
    public final SessionManager settingsProvider;
    public final Context context;
    /**
     * Set only when the configured network is AppLovin. Each new load replaces the earlier
     * instance, and the field stays null for other networks.
     */
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * Set only when the configured network is Appnext, and replaced on every reload.
     */
    public Interstitial interstitialAd;

    /**
     * Creates the ViewHolder for the RecyclerView.
     */
    @NonNull
    @Override
    public LiveTvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself. The null binding component means the default one is used.
        return new LiveTvViewHolder(
                (LiveTvBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_player_livetv,
                        parent,
                        false,
                        (DataBindingComponent) null
                )
        );
    }

    /**
     * Binds data to the ViewHolder and sets up item click listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull LiveTvViewHolder holder, int position) {
        // The item is dereferenced directly, so this needs a list without placeholders, where
        // getItem always returns a loaded channel.
        final MediaItem2 item = getItem(position);
        // The logo is preferred, and the poster is used only when the channel has no logo.
        if (item.getLogoPath() != null) {
            AppUtils.loadImage(context, holder.binding.logoImage, item.getLogoPath() );
        } else {
            AppUtils.loadImage(context, holder.binding.logoImage, item.getPosterPath());
        }
        holder.binding.nameText.setText(item.getName());
        holder.binding.overviewText.setText(item.getOverview());
        // Load the configured ad network once.
        if (!adLoaded) {
            // The configured network name is compared with string resources. If no branch matches,
            // or the chosen network lacks its app key, no ad is loaded.
            String sources = settingsProvider.getSettings().getAdNetwork();
            if (context.getString(R.string.vungle).equals(sources)) {
                // Vungle
                Vungle.loadAd(settingsProvider.getSettings().getVungleInterstitialId(), new VungleLoadCallback());
            } else if (context.getString(R.string.applovin).equals(sources)) {
                // AppLovin
                maxInterstitialAd = new MaxInterstitialAd(settingsProvider.getSettings().getApplovinInterstitialId(), (EasyPlexMainPlayer) context);
                maxInterstitialAd.loadAd();
            } else if (context.getString(R.string.appnext).equals(sources)) {
                // Appnext
                Appnext.init(context);
                // Appnext must be initialized before its interstitial is created and loaded.
                interstitialAd = new Interstitial(context, settingsProvider.getSettings().getAppnextPlacementId());
                interstitialAd.loadAd();
            } else if (context.getString(R.string.ironsource).equals(sources) &&
                    settingsProvider.getSettings().getIronsourceAppKey() != null) {
                // IronSource
                final String appKey = settingsProvider.getSettings().getIronsourceAppKey();
                // IronSource is initialized for the interstitial unit only, then an interstitial
                // load is requested.
                IronSource.init((EasyPlexMainPlayer) context, appKey, IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.appodeal).equals(sources) &&
                    settingsProvider.getSettings().getAppodealAppKey() != null) {
                // Appodeal
                String appKey = settingsProvider.getSettings().getAppodealAppKey();
                int adTypes = Appodeal.INTERSTITIAL;
                // Appodeal is initialized for interstitials only. Nothing here asks it to show
                // one.
                Appodeal.initialize((EasyPlexMainPlayer) context, appKey, adTypes);
            }
            // Set even when no network matched, so a missing key does not start a new attempt on
            // every bind.
            adLoaded = true;
        }

        holder.binding.itemLayout.setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.b_2(8, holder, item));
    }


    /**
     * Cleans up resources when view is detached from window.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull LiveTvViewHolder holder) {
        // Runs for each row that leaves the window, with the same reset and Appodeal teardown as
        // detaching the whole adapter.
        super.onViewDetachedFromWindow(holder);
        adLoaded = false;
        com.appodeal.ads.Appodeal.destroy(Appodeal.BANNER);
        com.appodeal.ads.Appodeal.destroy(Appodeal.INTERSTITIAL);
        com.appodeal.ads.Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }

    /**
     * RecyclerView Item Viewholder
     */
    public final class LiveTvViewHolder extends RecyclerView.ViewHolder {

        public static final int ITEM_TYPE = 0;
        public static final int UNSET_VALUE = 0;
        public static final int classInit = 0;
        /**
         * Generated binding for row_player_livetv, holding the logo, name, overview and click area
         * used in onBindViewHolder.
         */
        public final LiveTvBinding binding;
        // Adapter that created this holder
        public final LiveTvAdapter owner = LiveTvAdapter.this;
        // The same adapter, as the ad listeners read it
        public final LiveTvAdapter adapter = LiveTvAdapter.this;

        public LiveTvViewHolder(LiveTvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /** Shows the watch-to-unlock dialog for a channel. */
        public void showUnlockDialog(MediaItem2 movie) {
            // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
            // only the listeners wired below can end it.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // The params copy the window's current attributes and are applied full screen and
            // centered before the dialog is shown.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            // These smaller sizes take effect only when the params are applied again after show().
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogClickListener(
                   4,this, movie  , dialog
            ));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.c_2(15,this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 9));
            dialog.show();
            // The wrap-content size is applied after show(), so the shown dialog shrinks to its
            // content.
            dialog.getWindow().setAttributes(layoutParams);
        }


    }



    /** Shows a page list of titles in place of the rows before. */
    public void submitItems(PagedList<MediaItem2> items) {
        // Hands the new page list to the adapter, which compares it with the current one through
        // DIFF_CALLBACK so that only changed rows rebind.
        submitList(items);
    }
}
