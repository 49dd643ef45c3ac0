/*
 * Shows one anime. onCreate reads the id from the intent's data or its "movie" extra and asks
 * AnimeViewModel for details; each value of animeDetails runs bindAnime, which fills the views,
 * the season picker, cast, related-animes request, favourite state and ads. Playing an episode
 * runs through an optional ad step (showAdmobRewarded, showFacebookRewarded or the reward
 * callbacks), then loadStream. Its StreamSourceObserver picks a server list, an embed page, the
 * link resolver or the player, and every startPlayback overload ends in the one that builds the
 * player intent. The service fields must be set before onCreate, and binding is null after
 * onDestroy.
 */
package com.zalmerix.ui.animes;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.viewmodels.AnimeViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ad.AdSlot;
import cast.CastMember;
import app.databinding.AnimeDetailsBinding;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import app.ui.adapters.CastAdapter;
import app.ui.listeners.AnimeSelectionListener;
import app.ui.listeners.CommentsObserver3;
import app.ui.listeners.EpisodeAdapterOwner;
import app.ui.listeners.IntroOverlayRunnable;
import app.ui.listeners.ScrollColorListener;
import app.ui.listeners.ServerChoiceClickListener;
import comments.CommentsAdapter;
import download.PlaybackRequest;
import integrity.IntegrityKeys;
import list.InterstitialLoader;
import model.Episode;
import model.EpisodeSource;
import observers.ResultObserver;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AppRepository;
import repository.AuthRepository;
import rxutil.RxHelper;
import schedulers.IoScheduler;
import models.AnimeItem;
import serie.Anime;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * Details screen of an anime: loads the anime given under the "movie" extra through the view
 * model and shows it in the series layout, with its seasons, episodes (EpisodeAdapterOwner),
 * cast, related animes, comments and ads. An episode's sources are fetched and played through
 * the player. While the stored licence preference holds its default, the screen closes the task
 * once the anime is bound.
 */
public class AnimeDetailsActivity extends AppCompatActivity {

    /** Read by the dismiss and reward listeners; they act the same for every screen. */
    public static final int CODE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int classInit = 0;
    public static final int flags = 0;

    public AnimeDetailsBinding binding;

    /**
     * No service field here is assigned in this class; onCreate and bindAnime read
     * viewModelFactory, preferences, settingsManager, repository and userManager, so these must be
     * filled before onCreate runs.
     */
    public SessionManager settingsManager;
    public SessionManager sessionManager;
    /** The settings whose user agent the external players get. */
    public SessionManager userAgent;
    public UserPrefs authManager;
    public UserPrefs userManager;
    public TokenPrefs tokenManager;
    public AppRepository repository;
    public AppRepository mediaRepository;
    public AuthRepository authRepository;
    public SharedPreferences preferences;
    public ViewModelProvider.Factory viewModelFactory;
    public AnimeViewModel animeViewModel;

    /** The anime as its local watchlist row. */
    public AnimeItem anime;
    /**
     * Starts as the intent's "movie" extra and is replaced by each loaded item in bindAnime;
     * refreshViews reloads by its id.
     */
    public MediaItem2 media;
    /**
     * Set from the anime DAO in bindAnime and cleared through watchlistHandler when removal
     * succeeds.
     */
    public boolean inFavorite;
    public String genreName;
    public WatchlistHandler watchlistHandler;

    public EpisodeAdapterOwner episodesAdapter;
    public CastAdapter castAdapter;
    public CommentsAdapter commentsAdapter;
    /** The related animes, as the backend returns them. */
    public final MutableLiveData<AdSlot> relatedLiveData = new MutableLiveData<>();
    /**
     * Both must be true before checkAllDataLoaded posts its runnable.
     */
    public boolean animeLoaded, episodesLoaded;

    /**
     * At most one loaded rewarded ad is kept; it is dropped after each show and on destroy.
     */
    public RewardedAd rewardedAd;
    public NativeAd currentNativeAd;
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;

    public MenuItem castButton;
    public IntroductoryOverlay introOverlay;
    public IntroductoryOverlay introductoryOverlay;

    /**
     * The preference key and default value read at every bindAnime for the check there.
     */
    public String prefKey, prefDefault;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        i1_2.n(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.serie_details);
        prefKey = IntegrityKeys.prefKey();
        prefDefault = IntegrityKeys.defaultValue();

        // The spinner shows and the content stays hidden while the details load.
        binding.progressView.setVisibility(View.VISIBLE);
        binding.contentView.setVisibility(View.GONE);

        animeViewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        // Ignores which anime was removed and only clears inFavorite; RemoveFavoriteObserver calls
        // it after the server confirms.
        watchlistHandler = removed -> inFavorite = false;

        // Nested scrolling is off, so the episode list does not scroll on its own inside the page.
        binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewEpisodes.setNestedScrollingEnabled(false);
        relatedLiveData.observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.b_2(this, 15));

        media = getIntent().getParcelableExtra("movie");
        // A deep link wins over the extra: a data URI whose path ends in /42 loads id "42";
        // without data, the extra's id is used.
        String id = getIntent().getData() != null ? getIntent().getData().getLastPathSegment() : media.getId();
        animeViewModel.loadDetails(id);
        // Observing after loadDetails is fine, since LiveData hands a new observer its latest
        // value. The observer lives with this activity, so every later value, such as a
        // refreshViews reload, rebinds the screen.
        animeViewModel.animeDetails.observe(this, this::bindAnime);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returns the Cast menu item; the introductory overlay is posted a second later only if
        // that item is visible.
        castButton = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        if (castButton != null && castButton.isVisible()) {
            new Handler(Looper.getMainLooper()).postDelayed(new IntroOverlayRunnable(this, 0), 1000);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Both native ads are released and the rewarded ad dropped here; binding.adContainer is
        // cleared before binding is set to null below.
        if (currentNativeAd != null) {
            currentNativeAd.destroy();
        }
        if (nativeAd != null && nativeAdLoader != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        rewardedAd = null;
        binding.adContainer.removeAllViews();
        super.onDestroy();
        // From here binding is null, so any callback that arrives later, such as
        // checkAllDataLoaded's, must check it first.
        binding = null;
    }

    /**
     * Binds the loaded anime: poster, title, overview, ratings, the season picker (its episodes
     * come from AnimeSelectionListener), cast, related animes and the action row.
     */
    public void bindAnime(MediaItem2 item) {
        media = item;
        // The local row that RemoveFavoriteObserver passes to watchlistHandler.
        anime = new AnimeItem(item.getId(), item.getTmdbId(), item.getPosterPath(), item.getName());
        genreName = item.getMediaGenre();
        // Finishes the task while the stored check value is still the default one.
        if (preferences.getString(prefKey, prefDefault).equals(prefDefault)) {
            // finishAffinity closes this activity and those below it in the task, but bindAnime
            // goes on binding since nothing returns here.
            finishAffinity();
        }
        AppUtils.loadImage(this, binding.posterImage, item.getPosterPath());
        binding.titleText.setText(item.getName());
        binding.overviewText.setText(item.getOverview());
        for (CastMember genre : item.getCastMembers()) {
            binding.castText.setText(genre.getName());
        }
        binding.voteAverageText.setText(String.valueOf(item.getVoteAverage()));
        // Halves the vote for a five-star bar: a 7.4 average shows as 3.7 stars.
        binding.ratingBar.setRating(item.getVoteAverage() / 2.0f);
        binding.ratingText.setText(String.valueOf(item.getVoteAverage()));
        if (item.getViews() != null) {
            binding.viewsText.setText(getString(R.string.views) + AppUtils.formatCount(Integer.parseInt(item.getViews())));
        }
        try {
            // A date that does not parse leaves the year blank instead of stopping the bind.
            setYearFromDate(item.getFirstAirDate());
        } catch (ParseException e) {
            binding.releaseYear.setText("");
        }
        if (item.getSeasons() != null && !item.getSeasons().isEmpty()) {
            // Two seasons give "Seasons: 2"; with null or no seasons the count, picker and
            // listener are left untouched.
            binding.seasonsCountText.setText("Seasons: " + item.getSeasons().size());
            binding.seasonSpinner.setItem(item.getSeasons());
            binding.seasonSpinner.setSelection(0);
            binding.seasonSpinner.setOnItemSelectedListener(new AnimeSelectionListener(this, item));
        }
        // The spinner inside the hidden content reports its season only once the content shows.
        episodesLoaded = true;

        castAdapter = new CastAdapter(settingsManager, this, true);
        castAdapter.setItems(item.getCredits());
        binding.castRecyclerView.setAdapter(castAdapter);
        binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.castRecyclerView.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(this, 0)));

        // The related list is fetched on the IO scheduler and delivered on the main thread; an
        // error posts an empty AdSlot, so relatedLiveData gets a value either way. The anime id
        // must be decimal here and at the DAO check below, or parseInt throws
        // NumberFormatException out of bindAnime.
        RxHelper.observeOnMain(repository.apiService.getRelatedAnimes(Integer.parseInt(item.getId()),
                settingsManager.getSettings().apiKey).subscribeOn(IoScheduler.IO))
                .subscribe(relatedLiveData::setValue, error -> relatedLiveData.setValue(new AdSlot()));

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.favoriteButton.setOnClickListener(new app.ui.callbacks.ActionClickListener2(2, this, item));
        binding.commentsButton.setOnClickListener(v -> showComments(item));
        // Comments show only when the setting is exactly 1; any other value hides the button and
        // the section.
        if (settingsManager.getSettings().getEnableComments() != 1) {
            binding.commentsButton.setVisibility(View.GONE);
            binding.commentsLayout.setVisibility(View.GONE);
        }
        inFavorite = repository.animeDao.exists(Integer.parseInt(item.getId()));
        binding.favoriteButton.setImageResource(inFavorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        binding.contentView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(this, item));

        // When this returns 1 every ad container is hidden and no rewarded ad is loaded; any other
        // value preloads one for the episode ad step.
        if (androidx.appcompat.app.p_2.b(userManager) != 1) {
            loadRewardedAd();
        } else {
            binding.bannerContainer.setVisibility(View.GONE);
            binding.adsContainer.setVisibility(View.GONE);
            binding.appodealBannerContainer.setVisibility(View.GONE);
            binding.unityBannerContainer.setVisibility(View.GONE);
        }
        // Set last, so checkAllDataLoaded runs only after everything above is bound.
        animeLoaded = true;
        checkAllDataLoaded();
    }

    /**
     * Shows the content once the anime is in; its season picker then lists the episodes.
     */
    public void checkAllDataLoaded() {
        // The binding check covers a bind that lands after onDestroy; episodesLoaded is already
        // true from bindAnime, so in practice the anime flag decides.
        if (animeLoaded && episodesLoaded && binding != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new IntroOverlayRunnable(this, 1), 300);
        }
    }

    /**
     * Reloads the anime, e.g. after the user rated it, so the new figures show.
     */
    public void refreshViews() {
        // Clearing only the anime flag means checkAllDataLoaded waits for the reload's bindAnime;
        // episodesLoaded stays true.
        animeLoaded = false;
        animeViewModel.loadDetails(media.getId());
    }

    /**
     * Shows only the year of an ISO date, e.g. "2019-05-14" becomes "2019". Null or blank input
     * clears the label; input not matching yyyy-MM-dd throws ParseException to the caller.
     */
    public void setYearFromDate(String dateString) throws ParseException {
        if (dateString == null || dateString.trim().isEmpty()) {
            binding.releaseYear.setText("");
            return;
        }
        // Fresh formatters on each call, since SimpleDateFormat keeps parse state and is not
        // thread-safe; both use the default locale and time zone.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("yyyy");
        // parse reads from the start and ignores trailing text, so "2019-05-14T10:00" also gives
        // 2019. Leniency rolls over out-of-range parts, so "2019-13-01" gives 2020. Text not
        // starting as yyyy-MM-dd throws.
        Date date = inputFormat.parse(dateString);
        binding.releaseYear.setText(outputFormat.format(date));
    }

    /**
     * The comments sheet of the anime: its comments, and a box to add one.
     */
    public void showComments(MediaItem2 item) {
        commentsAdapter = new CommentsAdapter();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comments);
        // Not cancelable, so back and outside taps do nothing; only the close button dismisses the
        // sheet.
        dialog.setCancelable(false);
        RecyclerView commentsList = dialog.findViewById(R.id.rv_comments);
        commentsList.setHasFixedSize(true);
        commentsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        TextView total = dialog.findViewById(R.id.comment_total);
        FloatingActionButton addButton = dialog.findViewById(R.id.add_comment_btn);
        EditText message = dialog.findViewById(R.id.comment_message);
        LinearLayout noComment = dialog.findViewById(R.id.no_comment_found);
        // fetchComments fills commentsLiveData, and CommentsObserver3 renders each value into this
        // sheet's list, counter and empty view, and is also given the add button, message box and
        // anime id.
        animeViewModel.fetchComments(item.getId());
        animeViewModel.commentsLiveData.observe(this,
                new CommentsObserver3(this, commentsList, noComment, total, addButton, message, item.getId()));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Loads an AdMob rewarded ad unless one is cached; a failed load leaves none. */
    public void loadRewardedAd() {
        // A cached ad skips the request; until a load finishes, rewardedAd stays null.
        if (rewardedAd == null) {
            RewardedAd.load(this, settingsManager.getSettings().getAdMobRewardedId(), new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            rewardedAd = null;
                        }
                    });
        }
    }

    /** Plays the episode once the AdMob rewarded ad has been watched. */
    public void showAdmobRewarded(CastMediaRequest request, MediaItem2 item) {
        // With no ad ready, the episode plays at once.
        if (rewardedAd == null) {
            loadStream(request, item);
            return;
        }
        // Playback starts from the reward callback, so an ad closed before the reward is earned
        // plays nothing. A RewardedAd shows once, hence the field is cleared and the next one
        // requested right after show.
        rewardedAd.show(this, reward -> loadStream(request, item));
        rewardedAd = null;
        loadRewardedAd();
    }

    /** Plays the episode once the Audience Network interstitial has been closed. */
    public void showFacebookRewarded(CastMediaRequest request, MediaItem2 item) {
        // A new interstitial per call: shown as soon as it loads. The episode plays when the ad is
        // dismissed or fails to load, so playback follows either way.
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(this,
                settingsManager.getSettings().getFacebookInterstitialId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad loaded) {
                ad.show();
            }

            @Override
            public void onError(com.facebook.ads.Ad failed, com.facebook.ads.AdError error) {
                loadStream(request, item);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad clicked) {
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad shown) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad dismissed) {
                loadStream(request, item);
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad logged) {
            }
        }).build());
    }

    /** Plays the episode (a reward has been earned). */
    public void startPlayback(CastMediaRequest request, MediaItem2 item) {
        loadStream(request, item);
    }

    /** Plays the episode (a rewarded video has finished). */
    public void startStream(CastMediaRequest request, MediaItem2 item) {
        loadStream(request, item);
    }

    /**
     * Fetches the stream sources of the episode and hands them to {@link StreamSourceObserver}.
     */
    public void loadStream(CastMediaRequest request, MediaItem2 item) {
        // The sources are requested for request.episodeId on the IO scheduler and observed on the
        // main thread, where StreamSourceObserver may open dialogs and activities.
        RxHelper.observeOnMain(repository.api.getAnimeStreams(request.episodeId,
                settingsManager.getSettings().apiKey).subscribeOn(IoScheduler.IO))
                .subscribe(new StreamSourceObserver(this, request, item));
    }

    /** Plays the first source of the episode in the in-app player. */
    public static void startPlayer(AnimeDetailsActivity activity, CastMediaRequest request, AdSlot streams, MediaItem2 item) {
        // Delegates to the four-argument startPlayback, which takes the first source's link.
        startPlayback(activity, request, streams, item);
    }

    /** Plays the first source of the episode in the in-app player. */
    public static void startPlayback(AnimeDetailsActivity activity, CastMediaRequest request, AdSlot streams, MediaItem2 item) {
        // Needs at least one episode with at least one source; the first source's link is what
        // plays.
        EpisodeSource source = streams.getEpisodes().get(0).getSources().get(0);
        startPlayback(activity, source.getLink(), request, streams, item);
    }

    /** Plays the given link of the episode in the in-app player. */
    public static void launchPlayer(AnimeDetailsActivity activity, String link, CastMediaRequest request, AdSlot streams, MediaItem2 item) {
        // Same as playEpisode and startEpisodeStream: each passes straight to the five-argument
        // startPlayback.
        startPlayback(activity, link, request, streams, item);
    }

    /** Plays the given link of the episode in the in-app player. */
    public static void playEpisode(AnimeDetailsActivity activity, String link, CastMediaRequest request, AdSlot streams, MediaItem2 item) {
        startPlayback(activity, link, request, streams, item);
    }

    /** Plays the given link of the episode in the in-app player. */
    public static void startEpisodeStream(AnimeDetailsActivity activity, String link, CastMediaRequest request, AdSlot streams, MediaItem2 item) {
        startPlayback(activity, link, request, streams, item);
    }

    /**
     * Starts the in-app player with the given link of the episode's first entry; its first source
     * gives the quality, stream type and DRM fields. A null or non-numeric vote average counts as
     * 0.
     */
    public static void startPlayback(AnimeDetailsActivity activity, String link, CastMediaRequest request, AdSlot streams, MediaItem2 item) {
        // The metadata always comes from the first episode and its first source, whatever link is
        // passed, so quality, stream type and DRM fields are those of the first source.
        Episode episode = streams.getEpisodes().get(0);
        EpisodeSource source = episode.getSources().get(0);
        String episodeNumber = String.valueOf(episode.getEpisodeNumber());
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        // PlaybackRequest.create takes its values by position, so the argument order must follow
        // its parameters; null fills the slots this screen has no value for.
        intent.putExtra("easyplex_media_key",
                PlaybackRequest.create(item.getId(), null, source.getQuality(), "anime", request.getName(), link,
                        episode.getStillPath(), null, episode.getId(), request.currentSeason, episodeNumber,
                        request.currentSeasonId, request.currentEpisodeName, request.currentSeason, null,
                        String.valueOf(episode.getId()), item.getPremium(), source.getStreamType(),
                        request.getPoster(), item.getBackdrop(), null, null, item.getName(), item.getMediaGenre(),
                        AppUtils.parseRating(episode.getVoteAverage()), source.getDrmUuid(), source.getDrmLicense(),
                        source.getDrmFlag()));
        // The anime travels under "movie" as well, the same key onCreate reads.
        intent.putExtra("movie", item);
        activity.startActivity(intent);
    }

    /**
     * Receives the stream sources of an episode: several servers are offered in a list (the
     * choice goes to ServerChoiceClickListener); one embedded source opens the embed page, one
     * resolvable source goes through the resolver, any other plays at once.
     */
    public static final class StreamSourceObserver implements ResultObserver<AdSlot> {
        public final AnimeDetailsActivity activity;
        public final CastMediaRequest request;
        public final MediaItem2 item;

        public StreamSourceObserver(AnimeDetailsActivity activity, CastMediaRequest request, MediaItem2 item) {
            this.activity = activity;
            this.request = request;
            this.item = item;
        }

        @Override
        public void onNext(AdSlot streams) {
            AnimeDetailsActivity a = activity;
            // No items, or a first item without videos, ends in the no-stream dialog and nothing
            // plays.
            if (streams.getItems() == null || streams.getItems().isEmpty()
                    || streams.getItems().get(0).getVideos().isEmpty()) {
                app.ui.DialogHelper.showNoStreamEpisodeDialog(a);
                return;
            }
            DialogHost host = new DialogHost(a, request, item);
            java.util.List<EpisodeSource> videos = streams.getItems().get(0).getVideos();
            // With three videos the list shows their three server names in list order, so the
            // chosen index is the index into videos.
            if (videos.size() > 1) {
                CharSequence[] servers = new CharSequence[videos.size()];
                for (int i = 0; i < videos.size(); i++) {
                    servers[i] = videos.get(i).getServer();
                }
                // The cancelable list closes on back with no choice made, and then nothing plays.
                AlertDialog.Builder builder = new AlertDialog.Builder(a, R.style.MyAlertDialogTheme);
                builder.setTitle(a.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(servers, new ServerChoiceClickListener(request, item, streams, host));
                builder.show();
                return;
            }
            EpisodeSource source = videos.get(0);
            // The embed flag is tested first: a source with embed 1 opens EmbedActivity whatever
            // its link type.
            if (source.getEmbed() == 1) {
                Intent embed = new Intent(a, EmbedActivity.class);
                embed.putExtra("link", source.getLink());
                a.startActivity(embed);
            } else if (source.getLinkType() == 1) {
                // Link type 1 goes through InterstitialLoader, whose QualitySelectCallback
                // receives the request, anime, sources and host.
                InterstitialLoader loader = new InterstitialLoader(a);
                loader.callback = new QualitySelectCallback(request, item, streams, host);
                loader.load(source.getLink());
            } else {
                // Any other single source plays its link directly.
                startPlayback(a, source.getLink(), request, streams, item);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request shows the same dialog as an empty answer.
            app.ui.DialogHelper.showNoStreamEpisodeDialog(activity);
        }
    }

    /**
     * What the source and quality pickers of one episode share: the screen, the episode's
     * request and the anime.
     */
    public static class AnimeDetailsActivityCallback {
        public final AnimeDetailsActivity activity;
        /**
         * The names sourceInfo and resolver carry the episode's request and the anime.
         */
        public final CastMediaRequest sourceInfo;
        public final MediaItem2 resolver;

        public AnimeDetailsActivityCallback(AnimeDetailsActivity activity, CastMediaRequest sourceInfo, MediaItem2 resolver) {
            this.activity = activity;
            this.sourceInfo = sourceInfo;
            this.resolver = resolver;
        }
    }

    /**
     * The server list's host, as the server and player choice listeners name it.
     */
    public static final class DialogHost extends AnimeDetailsActivityCallback {
        public DialogHost(AnimeDetailsActivity activity, CastMediaRequest sourceInfo, MediaItem2 resolver) {
            super(activity, sourceInfo, resolver);
        }
    }

    /** Hears that the anime left the user's list. */
    public interface WatchlistHandler {
        void onRemoved(Anime anime);
    }

    /** The server's answer to adding the anime to the user's list. */
    public static final class AddFavoriteObserver implements ResultObserver<Object> {
        public final AnimeDetailsActivity activity;

        public AddFavoriteObserver(AnimeDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(Object status) {
            // The toast reads the added-to-list string followed by the anime's name.
            AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.added_mylist) + activity.media.getName());
        }
    }

    /** The server's answer to taking the anime off the user's list. */
    public static final class RemoveFavoriteObserver implements ResultObserver<Object> {
        public final AnimeDetailsActivity activity;

        public RemoveFavoriteObserver(AnimeDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(Object status) {
            AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.removed_mylist) + activity.media.getName());
            // Tells the screen so inFavorite is cleared; the handler receives the local AnimeItem
            // row.
            activity.watchlistHandler.onRemoved(activity.anime);
        }
    }
}
