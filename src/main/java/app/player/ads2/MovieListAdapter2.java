/*
 * Paged RecyclerView adapter that shows title posters and plays a title's first episode source.
 * The first onBindViewHolder after attachment, or after a reset, sets up the interstitial for
 * whichever provider the settings name, and adLoaded keeps later binds from repeating it; bind and
 * both detach callbacks clear that flag. The holder's bind fetches the title's external ids off
 * the main thread and then, on the main thread, builds playback data from group 0, episode 0,
 * source 0 and either opens an embed screen, resolves the link through an InterstitialLoader, or
 * hands a PlaybackRequest to the player activity.
 */
package app.player.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.vungle.warren.Vungle;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import app.remote.model.ExternalIds;
import app.ui.AppSettings;
import app.ui.AppUtils;
import app.ui.callbacks.DialogClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.TextUtil;
import cast.CastMember;
import databinding.RowMovieBinding;
import disposable.Disposable;
import list.InterstitialLoader;
import mainthread.MainScheduler;
import observers.ResultObserver;
import download.PlaybackRequest;
import player.PlayerController;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AdRepository;
import repository.AppRepository;
import schedulers.IoScheduler;
import serie.MediaItem2;

public final class MovieListAdapter2 extends PagedListAdapter<MediaItem2, MovieListAdapter2.MovieViewHolder> {
    /**
     * Created in onBindViewHolder when the provider is AppLovin; replaced by a new instance each
     * time ad setup runs again.
     */
    public MaxInterstitialAd maxInterstitial;
    public final SessionManager config;
    public final TokenPrefs localStore;
    public final UserPrefs preferences;
    public final AppRepository repository;
    public final AdRepository adRepository;
    public final Context context;
    /**
     * Loader made for each hosted-source play in bind; its callback receives the resolved link.
     */
    public InterstitialLoader player;
    /**
     * Ends each bind as the name of the last cast member of that item, and is passed into the
     * PlaybackRequest.
     */
    public String selectedLink;
    public final AdListenerMarker host;
    /**
     * Request last handed to the player; set only on the direct-link path of bind.
     */
    public PlaybackRequest currentRequest;
    /**
     * Appnext interstitial for the current attachment; set to null by both detach callbacks.
     */
    public Interstitial interstitial;

    /**
     * True once ad setup has run; bind and both detach callbacks set it back to false, so the next
     * onBindViewHolder sets ads up again.
     */
    public boolean adLoaded = false;
    /**
     * The context parameter is typed as the player activity because later code casts context to it
     * for ad SDK calls and playback.
     */
    public MovieListAdapter2(EasyPlexMainPlayer context, AdListenerMarker host, UserPrefs preferences, SessionManager config, TokenPrefs localStore, AppRepository repository, AdRepository adRepository) {
        super(diffCallback);
        this.context = context;
        this.host = host;
        this.preferences = preferences;
        this.config = config;
        this.localStore = localStore;
        this.repository = repository;
        this.adRepository = adRepository;
    }

    @Override
    public final void onBindViewHolder(MovieViewHolder viewHolder, int position) {
        // PagedListAdapter returns null for placeholder positions; requireNonNull then throws
        // rather than binding an empty row.
        MediaItem2 item = getItem(position);
        Objects.requireNonNull(item);
        Context context = this.context;
        RowMovieBinding binding = viewHolder.binding;
        AppUtils.loadImage(context, binding.moviePoster, item.getPosterPath());
        // The provider name is compared with string resources in order, and only the first
        // matching branch runs.
        if (!adLoaded) {
            SessionManager config = this.config;
            String providerName = config.getSettings().getAdProvider();
            Context context2 = this.context;
            if (context2.getString(R.string.vungle).equals(providerName)) {
                Vungle.loadAd(config.getSettings().getVunglePlacementId(), new VungleLoadCallback());
            } else  if (context2.getString(R.string.applovin).equals(providerName)) {
                // A new MAX interstitial is made on every setup, so an earlier instance is dropped
                // rather than reused.
                maxInterstitial  = new MaxInterstitialAd(config.getSettings().getApplovinAdUnitId(), (EasyPlexMainPlayer) context2);
                maxInterstitial.loadAd();
            } else if (context2.getString(R.string.appnext).equals(providerName)) {
                // Appnext is initialised before its interstitial is built with the placement id.
                Appnext.init(context2);
                interstitial = new Interstitial(context2, config.getSettings().getAppnextPlacementId());
                interstitial.loadAd();

            } else if (context2.getString(R.string.ironsource).equals(providerName) && config.getSettings().getIronSourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) context2, config.getSettings().getIronSourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context2.getString(R.string.appodeal).equals(providerName) && config.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((EasyPlexMainPlayer) context2, config.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL);
            }
            // Set even when no provider matched, so an unknown name or missing key is not
            // rechecked on every bind until a reset.
            adLoaded = true;
        }
        // Each bind installs a fresh listener holding this holder and item, replacing the one from
        // the row's previous item.
        DialogClickListener listener = new DialogClickListener(10, viewHolder, item);
        binding.itemLayout.setOnClickListener(listener);
    }

    @Override
    public final MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        RowMovieBinding binding = RowMovieBinding.inflate(inflater, parent, false);
        return new MovieViewHolder(binding);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Resets ad state so the next attachment runs setup again; Appodeal banner, interstitial
        // and rewarded ads are destroyed together.
        adLoaded = false;
        interstitial = null;
        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }

    @Override
    public final void onViewDetachedFromWindow(MovieViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Runs whenever a row leaves the window, so ad setup repeats on the next bind after any
        // scroll that detaches a row.
        adLoaded = false;
        interstitial = null;
        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }
    /**
     * Row holder that also holds the playback logic for its item; as an inner class it reads and
     * writes the adapter's fields directly.
     */
    public  final class MovieViewHolder extends  RecyclerView.ViewHolder {

        public final RowMovieBinding binding;
        public static final int ITEM_TYPE = 0;
        public static final int viewType = 0;
        // Adapter that created this holder, under the names the ad listeners read it by
        public final MovieListAdapter2 adapter = MovieListAdapter2.this;
        public final MovieListAdapter2 outer = MovieListAdapter2.this;

        /**
         * Receives the external ids fetched in bind for one item; it plays the item's first source
         * (QualityPickCallback gets it when that source's link is resolved first).
         */
        public abstract class LinkObserver implements ResultObserver<ExternalIds> {
            public final MovieViewHolder holder = MovieViewHolder.this;
            public final MediaItem2 item;

            public LinkObserver(MediaItem2 item) {
                this.item = item;
            }
        }

        public MovieViewHolder(RowMovieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Before any link is known this hides the player's progress bar and asks the activity to
         * send a start request and save the position; host and context must both be the player
         * activity, or the casts throw.
         */
        public final void bind(final MediaItem2 item) {
            adLoaded = false;
            ((EasyPlexMainPlayer) host).playerBinding.progressBar.setVisibility(View.GONE);
            ((EasyPlexMainPlayer) context).sendPlaybackStartRequest();
            ((EasyPlexMainPlayer) context).savePlaybackPosition();
            // External ids are fetched on the IO scheduler and delivered on the main thread, where
            // onNext touches views and starts activities. The ids are not read; their arrival only
            // triggers playback, and with empty onError and onComplete a failed request plays
            // nothing.
            repository.apiService.getExternalIds(item.getTmdbId(), repository.sessionManager.getSettings().getApiKey()).subscribeOn(IoScheduler.io).observeOn(MainScheduler.get()).subscribe(new LinkObserver(item) {
                @Override
                public void onSubscribe(@NotNull Disposable d) {

                }

                @SuppressLint("StaticFieldLeak")
                @Override
                public void onNext(@NotNull ExternalIds manifest) {
                    // Every value comes from group 0, episode 0 and source 0; an item with no
                    // groups, episodes or sources throws IndexOutOfBoundsException here.
                    String groupId = String.valueOf(item.getGroups().get(0).getId());
                    Integer queueIndex = CastQueueUtil.getQueueIndex(item.getGroups().get(0).getEpisodes().get(0));
                    String episodeTitle = item.getGroups().get(0).getEpisodes().get(0).getTitle();
                    String seasonNumber = String.valueOf(item.getGroups().get(0).getEpisodes().get(0).getSeasonNumber());
                    String seasonTitle = item.getGroups().get(0).getTitle();
                    String shortSeasonTitle = item.getGroups().get(0).getTitle();
                    String episodeId = String.valueOf(item.getGroups().get(0).getEpisodes().get(0).getId());
                    String slug = item.getGroups().get(0).getEpisodes().get(0).getSlug();
                    String quality = item.getGroups().get(0).getEpisodes().get(0).getSources().get(0).getQuality();
                    String title = TextUtil.buildTag("S0", seasonTitle, "E").append(item.getGroups().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ").append(item.getGroups().get(0).getEpisodes().get(0).getTitle()).toString();
                    String link = item.getGroups().get(0).getEpisodes().get(0).getSources().get(0).getLink();
                    String hostName = ((PlayerController)((EasyPlexMainPlayer)context).getPlayerController()).getVideoProvider();
                    // The values named year and runTime come from the episode's recap-skip start
                    // and recap flag and are passed in those positions.
                    Integer year = item.getGroups().get(0).getEpisodes().get(0).getSkipRecapStartIn();
                    Integer runTime =  item.getGroups().get(0).getEpisodes().get(0).getHasRecap();
                    int priority = item.getGroups().get(0).getEpisodes().get(0).getSources().get(0).getPriority();
                    String rating = item.getGroups().get(0).getEpisodes().get(0).getRating();
                    // A null or non-numeric rating is taken as 0.
                    float value = AppUtils.parseRating(rating);
                    int sourceId = item.getGroups().get(0).getEpisodes().get(0).getSources().get(0).getSourceId();
                    String serverName = item.getGroups().get(0).getEpisodes().get(0).getSources().get(0).getServerName();
                    String streamId = item.getGroups().get(0).getEpisodes().get(0).getSources().get(0).getStreamId();

                    // With an empty cast selectedLink keeps the name left by an earlier bind.
                    for (CastMember name : item.getCast()) {
                        selectedLink = name.getName();
                    }

                    // Type 1 sources open in EmbedActivity with only the link; no request is built
                    // and no loader runs.
                    if (item.getGroups().get(0).getEpisodes().get(0).getSources().get(0).getType() == 1) {
                        Intent intent = new Intent(context, EmbedActivity.class);
                        intent.putExtra("link",link);
                        context.startActivity(intent);
                    } else {
                        // Host type 1 links are resolved first: a new loader loads the link and
                        // QualityPickCallback gets every value gathered above.
                        if (item.getGroups().get(0).getEpisodes().get(0).getSources().get(0).getHostType() == 1) {
                            player = new InterstitialLoader(context);
                            SessionManager config = MovieListAdapter2.this.config;
                            // The ad view is set only when an Admob unit id exists and the check
                            // on the settings returns false; it goes into a static field of
                            // InterstitialLoader, shared by all loaders.
                            if (config.getSettings().getAdmobUnitId() != null && !androidx.appcompat.widget.p1_2.n(config)) {
                                InterstitialLoader.adView = com.applovin.impl.adview.z_2.c(config, player);
                            }
                            // Agent and callback are assigned before load is called, so both are
                            // in place when loading begins.
                            player.agent = AppSettings.defaultAgent;
                            player.callback = (new QualityPickCallback(this, quality, title, slug, queueIndex, seasonTitle, episodeId, groupId, episodeTitle, shortSeasonTitle, seasonNumber, priority, hostName, year, runTime,value,serverName,streamId,sourceId));
                            player.load(link);
                        } else {
                            // Compared with StreamChoiceListener, this passes "anime" where that
                            // passes "1", null where that passes the item's referer, and the
                            // player's video provider where that passes the poster path.
                            currentRequest = PlaybackRequest.create(item.getId(), null, quality, "anime", title, link, slug, null, queueIndex, seasonTitle, episodeId, groupId, episodeTitle, shortSeasonTitle, null, seasonNumber, item.getPremium(), priority, null, hostName, year, runTime, selectedLink,item.getParentHolder(),value,serverName,streamId,sourceId);
                            ((EasyPlexMainPlayer)context).preparePlayback(currentRequest);
                        }
                    }

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }
    /**
     * Rows are matched by id and redrawn when equals reports a difference; a null id on the first
     * item throws in areItemsTheSame.
     */
    public static final DiffUtil.ItemCallback<MediaItem2> diffCallback = new DiffUtil.ItemCallback<MediaItem2>() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(MediaItem2 o1, @NotNull MediaItem2 o2) {
            return o1.equals(o2);
        }

        @Override
        public boolean areItemsTheSame(MediaItem2 o1, MediaItem2 o2) {
            return o1.getId().equals(o2.getId());
        }
    };

    /** Shows a page list of titles in place of the rows before. */
    public void submitItems(PagedList<MediaItem2> items) {
        submitList(items);
    }
}
