/*
 * Shows one series' details screen and drives what can be done from it: play, comments,
 * favourites, reports and Cast. onCreate binds the layout, starts the ad SDKs and loads the series
 * through SerieDetailViewModel, by deep-link id or by the id of the "movie" extra. Content stays
 * hidden behind a spinner until revealIfReady sees both viewModelObserving and contentLoaded. For
 * playback, onPlayClicked hands a request to AdActionListener, fetchStreams passes the fetched
 * sources to PlaybackSourceObserver, and launchPlayer or launchPlayerWithLink builds the player
 * intent. The Cast session is tracked by CastSessionCallbacks between onResume and onPause, and
 * the options menu shows the queue and Cast settings only while a session is connected.
 */
package com.zalmerix.ui.seriedetails;

import ad.AdSlot;
import app.player.listeners.AppodealInitListener;
import app.player.listeners.CommentsListObserver2;
import app.player.listeners.SeasonsAdapter;
import app.player.listeners.SerieDetailsObserver;
import app.player.listeners.VungleLoadListener;
import app.ui.adapters.CastAdapter;
import comments.CommentsAdapter;
import app.databinding.SerieDetailsBinding;
import download.PlaybackRequest;
import helpers.EpisodeHelper;
import integrity.IntegrityKeys;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AppRepository;
import repository.AuthRepository;
import rxutil.RxHelper;
import schedulers.IoScheduler;
import serie.CastMediaRequest;
import serie.MediaItem2;
import serie.MediaSummary;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import observers.ResultObserver;
import media.MediaGroup;
import model.Episode;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.i.o_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.cast.queue.ui.QueueListViewActivity;
import com.zalmerix.ui.player.cast.settings.CastPreference;
import com.zalmerix.ui.viewmodels.LoginViewModel;
import com.zalmerix.ui.viewmodels.SerieDetailViewModel;
import com.vungle.warren.Vungle;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class SerieDetailsActivity extends AppCompatActivity {

    /**
     * Passed to AppUtils.setupWindow each time the window regains focus.
     */
    public static final int ZERO_CODE = 0;
    /**
     * adsEnabled holds whether the series is in the user's list, as toggleFavorite flips it.
     * commentsEnabled is handed to the CastAdapter built in onCreate.
     */
    public boolean adsEnabled = false, commentsEnabled = false;

    public AuthRepository unusedConfig;
    public SessionManager appConfig;
    public UserPrefs themeConfig;
    public SharedPreferences preferences;
    /**
     * onCreate and setYearFromDate compare the preference stored under prefKey with prefDefault;
     * both values come from IntegrityKeys.
     */
    public String prefKey, prefDefault, profileId;

    public SerieDetailsBinding binding;

    /**
     * A non-null value makes onResume close the task: snifferAppInfo always does, and rootAppInfo
     * only when the root check mode is 1.
     */
    public ApplicationInfo rootAppInfo, snifferAppInfo;
    /**
     * contentLoaded and viewModelObserving together gate revealIfReady and the related-list
     * refresh in onResume.
     */
    public boolean contentLoaded, vpnDetected, viewModelObserving, adsLoaded;
    public CommentsAdapter watchlistHelper;
    public MediaSummary pagerAdapter;
    public MaxInterstitialAd appLovinInterstitialAd;
    public MediaItem2 movie;
    public SeasonsAdapter relatedAdapter;
    public CastAdapter commentController;
    public MenuItem mediaRouteMenuItem;
    public o_2 castStateListener;
    public CastContext castContext;
    /**
     * The current Cast session, or null. The session callbacks set it, and onResume fills it from
     * the session manager when it is null.
     */
    public CastSession castSession;
    public IntroductoryOverlay castOverlay;
    /**
     * A single instance, so onPause removes exactly the listener that onResume added.
     */
    public final CastSessionCallbacks sessionListener = new CastSessionCallbacks();
    public MaxRewardedAd appLovinRewardedAd;
    public RewardedAd adMobRewardedAd;

    public TokenPrefs sessionStore;

    public AppRepository detailsRepository;

    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel loginViewModel;
    public SerieDetailViewModel serieViewModel;
    public String cachedId;

    public MenuItem showQueueMenuItem;

    /**
     * Starts the local player for the first episode and its first source. Empty episode or source
     * lists throw IndexOutOfBoundsException. A null or non-numeric vote average counts as 0.
     */
    public static void launchPlayer(SerieDetailsActivity activity, CastMediaRequest castRequest, AdSlot episodeStreams, MediaItem2 media) {
        float voteAverage = AppUtils.parseRating(episodeStreams.getEpisodes().get(0).getVoteAverage());
        String name = castRequest.getName();
        String episodeName = castRequest.currentEpisodeName;
        Integer episodeId = EpisodeHelper.episodeId(episodeStreams.getEpisodes().get(0));
        String title = episodeStreams.getEpisodes().get(0).getTitle();
        String episodeTmdbId = String.valueOf(episodeStreams.getEpisodes().get(0).getId());
        String currentSeason = castRequest.currentSeason;
        String seasonId = castRequest.currentSeasonId;
        String currentEpisodeTmdb = String.valueOf(episodeStreams.getEpisodes().get(0).getId());
        String stillPath = episodeStreams.getEpisodes().get(0).getStillPath();
        String quality = episodeStreams.getEpisodes().get(0).getSources().get(0).getQuality();
        String link = episodeStreams.getEpisodes().get(0).getSources().get(0).getLink();
        int streamType = episodeStreams.getEpisodes().get(0).getSources().get(0).getStreamType();
        int drmFlag = episodeStreams.getEpisodes().get(0).getSources().get(0).getDrmFlag();
        String drmUuid = episodeStreams.getEpisodes().get(0).getSources().get(0).getDrmUuid();
        String drmLicense = episodeStreams.getEpisodes().get(0).getSources().get(0).getDrmLicense();
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        // The episode number string goes through Integer.valueOf, so a null or non-numeric value
        // throws NumberFormatException before the player starts. The episode id string is passed
        // twice, once as the current episode and once as the episode id.
        intent.putExtra("easyplex_media_key",
                PlaybackRequest.create(castRequest.type, null, quality, "1", name, link, stillPath, null, episodeId,
                        currentSeason, currentEpisodeTmdb, episodeName, title, seasonId, Integer.valueOf(castRequest.currentEpisodeNumber),
                        episodeTmdbId, castRequest.getPremium(), streamType, castRequest.getPoster(), media.getBackdrop(),
                        episodeStreams.getEpisodes().get(0).getSeasonId(),
                        episodeStreams.getEpisodes().get(0).getSerieId(), activity.profileId, media.getMediaGenre(),
                        voteAverage, drmUuid, drmLicense, drmFlag));
        // The series rides along under "movie", the same key that onCreate reads.
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    /**
     * Same as launchPlayer, but the stream link comes from the caller rather than from source 0.
     */
    public static void launchPlayerWithLink(SerieDetailsActivity activity, String link, CastMediaRequest castRequest, AdSlot episodeStreams, MediaItem2 media) {
        String name = castRequest.getName();
        String episodeName = castRequest.currentEpisodeName;
        Integer episodeId = EpisodeHelper.episodeId(episodeStreams.getEpisodes().get(0));
        String title = episodeStreams.getEpisodes().get(0).getTitle();
        String episodeTmdbId = String.valueOf(episodeStreams.getEpisodes().get(0).getId());
        String currentSeason = castRequest.currentSeason;
        String seasonId = castRequest.currentSeasonId;
        String currentEpisodeTmdb = String.valueOf(episodeStreams.getEpisodes().get(0).getId());
        String stillPath = episodeStreams.getEpisodes().get(0).getStillPath();
        float voteAverage = AppUtils.parseRating(episodeStreams.getEpisodes().get(0).getVoteAverage());
        // Only the link comes from the caller; quality, stream type and DRM data still come from
        // source 0.
        String quality = episodeStreams.getEpisodes().get(0).getSources().get(0).getQuality();
        int streamType = episodeStreams.getEpisodes().get(0).getSources().get(0).getStreamType();
        int drmFlag = episodeStreams.getEpisodes().get(0).getSources().get(0).getDrmFlag();
        String drmUuid = episodeStreams.getEpisodes().get(0).getSources().get(0).getDrmUuid();
        String drmLicense = episodeStreams.getEpisodes().get(0).getSources().get(0).getDrmLicense();
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key",
                PlaybackRequest.create(castRequest.type, null, quality, "1", name, link, stillPath, null, episodeId,
                        currentSeason, currentEpisodeTmdb, episodeName, title, seasonId, Integer.valueOf(castRequest.currentEpisodeNumber),
                        episodeTmdbId, castRequest.getPremium(), streamType, castRequest.getPoster(), media.getBackdrop(),
                        episodeStreams.getEpisodes().get(0).getSeasonId(),
                        episodeStreams.getEpisodes().get(0).getSerieId(), activity.profileId, media.getMediaGenre(),
                        voteAverage, drmUuid, drmLicense, drmFlag));
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The Cast context sees the key event first. When it reports the event handled, normal
        // dispatch is skipped.
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                || super.dispatchKeyEvent(event);
    }

    /**
     * Shows the content only when both the view-model observer is registered and the content has
     * loaded, so whichever flag is set last has to call this. The swap runs 300 ms later on the
     * main looper.
     */
    public void revealIfReady() {
        if (viewModelObserving && contentLoaded) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Left within the delay: onDestroy has cleared the binding.
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.setIsLoading(false);
            }, 300);

        }
    }

    /**
     * Registers SerieDetailsObserver on serieLiveData with this activity as lifecycle owner, then
     * marks observing as done and tries the reveal.
     */
    public void observeViewModel() {
        serieViewModel.serieLiveData.observe(this, new SerieDetailsObserver(this, 0));
        viewModelObserving = true;
        revealIfReady();
    }


    /**
     * Loads an AdMob rewarded ad only when none is held. The callback stores the ad on success,
     * and a failure leaves the field null so that the next call tries again.
     */
    public void loadRewardedAd() {

        if (adMobRewardedAd == null) {

            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(
                    this,
                    appConfig.getConfig().getAdMobRewardedId(),
                    adRequest,
                    new RewardedAdLoadCallback() {

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            adMobRewardedAd = rewardedAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            adMobRewardedAd = null;
                        }
                    }
            );
        }
    }

    @SuppressLint("SetTextI18n")
    public void setYearFromDate(String dateString) throws ParseException {

        if (dateString == null || dateString.trim().isEmpty()) {
            binding.releaseYear.setText("");
            return;
        }

        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("yyyy");

        // Same preference comparison as adsLoaded in onCreate; a value equal to the default calls
        // finishAffinity.
        if (preferences.getString(prefKey, prefDefault).equals(prefDefault)) {
            finishAffinity();
        }

        Date date = inputFormat.parse(dateString);

        binding.releaseYear.setText(outputFormat.format(date));

    }

    @Override
    public void onCreate(Bundle icicle) {

        i1_2.n(this);

        super.onCreate(icicle);
        Uri appLinkData = getIntent().getData();

        // Everything below reads the binding, so it has to be set first.
        binding = (SerieDetailsBinding) DataBindingUtil.setContentView(this, R.layout.serie_details);
        unityAdConfig = binding;
        prefKey = IntegrityKeys.prefKey();
        prefDefault = IntegrityKeys.defaultValue();
        // The licence gate: the screen's observers close the task while this is false.
        adsLoaded = !preferences.getString(prefKey, prefDefault).equals(prefDefault);

        // Ad SDKs start only when this check on themeConfig is not 1. Within that block, the
        // AppLovin interstitial needs a non-empty unit id, the AppLovin rewarded ad needs the ad
        // network to equal the applovin string, and Vungle needs an app id.
        if (!(androidx.appcompat.app.p_2.b(themeConfig) == 1)) {
            Appnext.init(this);
            Appodeal.initialize(this, appConfig.getConfig().getAppodealKey(), 135, new AppodealInitListener());
            IronSource.init(this, appConfig.getConfig().getIronSourceKey(), IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
            if (appConfig.getConfig().getInterstitialAdUnitId() != null && !appConfig.getConfig().getInterstitialAdUnitId().isEmpty()) {
                appLovinInterstitialAd = new MaxInterstitialAd(appConfig.getConfig().getInterstitialAdUnitId(), this);
                appLovinInterstitialAd.loadAd();
            }
            String network = appConfig.getConfig().getAdNetwork();
            if (getString(R.string.applovin).equals(network)) {
                appLovinRewardedAd = MaxRewardedAd.getInstance(appConfig.getConfig().getApplovinRewardedId(), this);
                appLovinRewardedAd.loadAd();
            }
            if (appConfig.getConfig().getVungleAppId() != null) {
                Vungle.loadAd(appConfig.getConfig().getVunglePlacementId(), new VungleLoadListener());
            }
        }

        // Required when no deep link is present, because its id then chooses what to load.
        movie = getIntent().getParcelableExtra("movie");

        // Under VPN check mode 1 with vpnDetected set, the close button is clicked and a message
        // is shown.
        if (appConfig.getConfig().getVpnCheckMode() == 1) {
            if (vpnDetected) {
                binding.closeButton.performClick();
                AppUtils.showToast(getApplicationContext(), getString(R.string.vpn_message));
            }
        }

        // Added to the Cast context in onResume and removed in onPause.
        castStateListener = new o_2(this, 25);
        // Setup Cast
        castContext = CastContext.getSharedInstance(this);


        // Initialize view states
        viewModelObserving = false;
        // The spinner shows and the content hides until revealIfReady swaps them.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        // Setup ViewModels
        serieViewModel = new ViewModelProvider(this, viewModelFactory).get(SerieDetailViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        viewModel = serieViewModel;

        // Load Content

        if (appLinkData != null) {
            // A deep link wins over the extra, and its last path segment is the series id; for
            // example, a path ending in 42 loads series 42.
            String persistId = appLinkData.getLastPathSegment();
            serieViewModel.loadSerie(persistId);
        } else {
            // With no deep link and a null id, no series load is requested.
            if (movie.getId() != null) {
                String persistId = movie.getId();;
                serieViewModel.loadSerie(persistId);
            }
        }

        // Runs after loading has been requested and after viewModelObserving was reset to false
        // above, so the reveal still waits for contentLoaded.
        observeViewModel();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // A horizontal list with fixed size and no nested scrolling, spaced by SpacingDecoration.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new SpacingDecoration(1, AppUtils.getSpacing(this, 0)));
        AppUtils.applyDefaultTheme(this);
        new CastAdapter(appConfig, this, commentsEnabled);
        // Any banner mode other than 1 hides both the comments button and the count label.
        if (appConfig.getConfig().getBannerMode() != 1) {
            binding.commentsButton.setVisibility(View.GONE);
            binding.commentsCount.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu, menu);


        // The Cast button is set up before showCastOverlay, which needs a visible media route item
        // to anchor on.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this,
                menu,
                R.id.media_route_menu_item);
        // Kept so that onResume can show or hide the queue item as the session changes.
        showQueueMenuItem = menu.findItem(R.id.action_show_queue);

        showCastOverlay();

        return true;
    }

    @Override
    public void onDestroy() {
        // Ad views are dropped and the rewarded ad released while the binding is still set.
        binding.adContainer.removeAllViews();
        binding.adContainer.removeAllViewsInLayout();
        if (adMobRewardedAd != null) {

            adMobRewardedAd = null;
        }
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
        com.bumptech.glide.Glide.get(this).clearMemory();

        // Nothing that runs after this line may touch the binding.
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both items are visible only while Cast is connected. Every item, handled or not, returns
        // true.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, CastPreference.class));
        } else if (item.getItemId() == R.id.action_show_queue) {
            startActivity(new Intent(this, QueueListViewActivity.class));
        }

        return true;
    }

    @Override
    public void onPause() {
        // Undoes the two registrations made in onResume, using the same listener objects.
        castContext.removeCastStateListener(castStateListener);
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        super.onPause();
        IronSource.onPause(this);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again whenever a session callback calls invalidateOptionsMenu, so both Cast items
        // follow the connection state.
        MenuItem castQueue = menu.findItem(R.id.action_show_queue);
        castQueue.setVisible(castSession != null && castSession.isConnected());
        MenuItem castPref = menu.findItem(R.id.action_settings);
        castPref.setVisible(castSession != null && castSession.isConnected());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // The theme is reapplied from the config on every resume.
        AppUtils.applyTheme(appConfig.getConfig().getThemeMode(), this);
        castContext.addCastStateListener(castStateListener);
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        // Picks up a session that started while callbacks were not registered, which happens
        // whenever the screen is not resumed.
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        }
        // The item exists only after onCreateOptionsMenu, so an early resume can find it null.
        if (showQueueMenuItem != null) {
            showQueueMenuItem.setVisible(castSession != null && castSession.isConnected());
        }
        if (appConfig.getConfig().getVpnCheckMode() == 1) {
            if (vpnDetected) {
                binding.closeButton.performClick();
                AppUtils.showToast(getApplicationContext(), getString(R.string.vpn_message));
            }
        }
        // The sniffer check has no config switch, unlike the root and VPN checks, which run only
        // under mode 1.
        if (snifferAppInfo != null) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.sniffer_message));
            finishAffinity();
        }
        if (appConfig.getConfig().getRootCheckMode() == 1) {
            if (rootAppInfo != null) {
                AppUtils.showToast(getApplicationContext(), getString(R.string.root_warning));
                finishAffinity();
            }
        }
        // Under the same VPN condition as above, this second block also finishes the task.
        if (appConfig.getConfig().getVpnCheckMode() == 1) {
            if (vpnDetected) {
                finishAffinity();
                AppUtils.showToast(getApplicationContext(), getString(R.string.vpn_message));
            }
        }
        // Refreshes the related list only after content has loaded, using the same pair of flags
        // as revealIfReady.
        if (viewModelObserving && contentLoaded) {
            relatedAdapter.notifyDataSetChanged();
        }
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
        // Setup reruns only on gaining focus, not on losing it.
        if (b) {
            AppUtils.setupWindow(this, true, ZERO_CODE);
        }
    }


    /**
     * Fetches the stream sources of the episode and hands them to {@link PlaybackSourceObserver}.
     */
    public void fetchStreams(CastMediaRequest castRequest, MediaItem2 media) {

        // The request runs on IoScheduler and goes through RxHelper.onMainThread, using the series
        // id and the API key from the config. The request and series ride along inside the
        // observer.
        RxHelper.onMainThread(detailsRepository.api.getStreams(castRequest.serieId, appConfig.getConfig().apiKey)
                .subscribeOn(IoScheduler.INSTANCE))
                .subscribe(new com.zalmerix.ui.seriedetails.PlaybackSourceObserver(castRequest, media, this));
    }

    public void showCastOverlay() {
        // Ensure using IntroductoryOverlay to dismiss the previous instance and
        // avoid displaying two IntroductoryOverlay instances in overlap
        if (castOverlay != null) {
            castOverlay.remove();
        }
        // The overlay needs a visible media route item; without one, nothing is scheduled.
        if ((mediaRouteMenuItem != null) && mediaRouteMenuItem.isVisible()) {
            // The overlay is built one second later on the main looper and shown only once through
            // setSingleTime. Its dismiss listener clears castOverlay so that a later call has
            // nothing stale to remove.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> {
                        castOverlay = new IntroductoryOverlay.Builder(
                                SerieDetailsActivity.this, mediaRouteMenuItem)
                                .setTitleText(getString(R.string.introducing_cast))
                                .setSingleTime()
                                .setOverlayColor(R.color.primary)
                                .setOnOverlayDismissedListener(
                                        new IntroductoryOverlay.OnOverlayDismissedListener() {
                                            @Override
                                            public void onOverlayDismissed() {
                                                castOverlay = null;
                                            }
                                        })
                                .build();
                        castOverlay.show();
                    }, 1000);
        }
    }

    /**
     * Keeps castSession in step with the Cast SDK and refreshes the menu. Only the ended, resumed
     * and started events act; the others are empty.
     */
    public final class CastSessionCallbacks implements SessionManagerListener{

        @Override
        public void onSessionEnded(Session session, int error) {
            // Cleared only when the ended session is the one held, so the end event of some other
            // session cannot drop the current one.
            if (session == castSession) {
                castSession = null;
            }
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            // The listener is registered for CastSession.class, so this cast holds.
            castSession = (CastSession) session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
            castSession = (CastSession) session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionEnding(@NotNull Session session) {

        }

        @Override
        public void onSessionResumeFailed(@NotNull Session session, int i) {

        }

        @Override
        public void onSessionResuming(@NotNull Session session, @NotNull String s) {

        }

        @Override
        public void onSessionStartFailed(@NotNull Session session, int i) {

        }

        @Override
        public void onSessionStarting(Session session) {

        }

        @Override
        public void onSessionSuspended(@NotNull Session session, int i) {

        }
    }

    /** Read by the dismiss listeners; they act the same for every screen. */
    public static final int CLASS_INIT = 0;
    public static final int REQUEST_CODE = 0;

    /** The same stores and view model as appConfig, sessionStore and serieViewModel, as the
     * shared listeners name them. */
    public SessionManager settingsManager;
    public SessionManager sessionManager;
    public TokenPrefs tokenManager;
    public SerieDetailViewModel viewModel;
    /** The binding, as the download progress and scroll listeners name it. */
    public SerieDetailsBinding unityAdConfig;

    /**
     * Same as launchPlayerWithLink, under the name the source pickers call.
     */
    public static void launchPlayerWithTitle(SerieDetailsActivity activity, String link, CastMediaRequest castRequest, AdSlot episodeStreams, MediaItem2 media) {
        launchPlayerWithLink(activity, link, castRequest, episodeStreams, media);
    }

    /**
     * The play button: the first episode of the first season, through the premium and ads check
     * of the play flow (AdActionListener mode 4), which then fetches its streams.
     */
    public void onPlayClicked(MediaItem2 media) {
        // No seasons, or an empty first season, shows the no-stream dialog instead of building a
        // request.
        if (media.getSeasons() == null || media.getSeasons().isEmpty()
                || media.getSeasons().get(0).getEpisodes() == null
                || media.getSeasons().get(0).getEpisodes().isEmpty()) {
            app.ui.DialogHelper.showNoStreamEpisodeDialog(this);
            return;
        }
        MediaGroup season = media.getSeasons().get(0);
        Episode episode = season.getEpisodes().get(0);
        CastMediaRequest request = new CastMediaRequest(String.valueOf(episode.getId()), episode.getTmdbId(),
                media.getPosterPath(), media.getName(), media.getBackdropPath(), "");
        // Type 1, the series and episode names, the episode number and the season name and id are
        // what launchPlayer later reads from this request.
        request.type = "1";
        request.serieId = media.getId();
        request.serieName = media.getName();
        request.episodeId = String.valueOf(episode.getId());
        request.currentEpisodeName = episode.getName();
        request.currentEpisodeNumber = String.valueOf(episode.getEpisodeNumber());
        request.currentSeason = season.getName();
        request.currentSeasonId = season.getId();
        // The play button is passed as the clicked view.
        new app.download3.AdActionListener(4, this, media, request).onClick(binding.playButton);
    }

    /**
     * The more button: the series' play, comments and report choices.
     */
    public void showMoreOptions(MediaItem2 media) {
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(this, binding.moreButton);
        popup.getMenuInflater().inflate(R.menu.episode_item_popup, popup.getMenu());
        // Any item other than report or comments, including play, falls through to onPlayClicked.
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.report_menu) {
                binding.reportButton.performClick();
            } else if (item.getItemId() == R.id.episode_comments) {
                binding.commentsButton.performClick();
            } else {
                onPlayClicked(media);
            }
            return true;
        });
        popup.show();
    }

    /**
     * The comments button: the series' comments sheet, with a box to add one.
     */
    public void showComments(MediaItem2 media) {
        // A fresh CommentsAdapter is made for each call and held in watchlistHelper.
        watchlistHelper = new CommentsAdapter();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comments);
        // The dialog is not cancelable, so back presses and outside taps do not close it; only
        // bt_close does.
        dialog.setCancelable(false);
        RecyclerView commentsList = dialog.findViewById(R.id.rv_comments);
        commentsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The id must parse as an int, or NumberFormatException is thrown. Each call also adds
        // another observer on commentsLiveData, tied to this activity's lifecycle.
        serieViewModel.getSerieComments(Integer.parseInt(media.getId()));
        serieViewModel.commentsLiveData.observe(this, new CommentsListObserver2(this, commentsList,
                dialog.findViewById(R.id.no_comment_found), dialog.findViewById(R.id.comment_total),
                dialog.findViewById(R.id.add_comment_btn), dialog.findViewById(R.id.comment_message), media.getId()));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Adds the series to the user's list or takes it off: on the server when online favourites
     * are on and the user is signed in, else in the local list. adsEnabled holds the state.
     */
    public void toggleFavorite(MediaItem2 media) {
        // The online path needs the setting at 1 and a stored access token; otherwise the local
        // DAO is used.
        if (appConfig.getSettings().getEnableOnlineFavorites() == 1 && sessionStore.loadTokens().getAccessToken() != null) {
            if (adsEnabled) {
                // The removal result goes to WatchlistAddObserver, and the addition result in the
                // branch below goes to WatchlistRemoveObserver.
                RxHelper.onMainThread(detailsRepository.api.removeFavorite(media.getId()).subscribeOn(IoScheduler.INSTANCE))
                        .subscribe(new WatchlistAddObserver(this));
            } else {
                RxHelper.onMainThread(detailsRepository.api.addFavorite(media.getId()).subscribeOn(IoScheduler.INSTANCE))
                        .subscribe(new WatchlistRemoveObserver(this));
            }
        } else if (adsEnabled) {
            // Local changes run on IoScheduler, and errors are only printed. Only the removal
            // shows a toast here.
            io.reactivex.rxjava3.core.Completable.fromAction(() -> detailsRepository.dao.delete(media))
                    .subscribeOn(IoScheduler.INSTANCE).subscribe(() -> { }, Throwable::printStackTrace);
            AppUtils.showToast(getApplicationContext(), getString(R.string.remove_watch_list));
        } else {
            io.reactivex.rxjava3.core.Completable.fromAction(() -> detailsRepository.addMovie(media))
                    .subscribeOn(IoScheduler.INSTANCE).subscribe(() -> { }, Throwable::printStackTrace);
        }
        // The flag and favoriteIcon flip at once, without waiting for the server or database.
        // Example: false becomes true, and the icon becomes ic_in_favorite.
        adsEnabled = !adsEnabled;
        binding.favoriteIcon.setImageResource(adsEnabled ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }

    /**
     * The Cast state changed: the one-time Cast introduction.
     */
    public void showIntroductoryOverlay() {
        showCastOverlay();
    }

    /**
     * Receives the stream sources of one episode request: the picker, the embed page, the
     * resolver, the Cast queue or the local player. The work is {@link
     * com.zalmerix.ui.seriedetails.PlaybackSourceObserver}'s; the source pickers hold it under this
     * type.
     */
    public abstract static class PlaybackSourceObserver implements ResultObserver {
        public final SerieDetailsActivity activity;
        public final CastMediaRequest castRequest;
        public final MediaItem2 item;
        /** The request and the series, as the resolver callbacks name them. */
        public final CastMediaRequest sourceInfo;
        public final MediaItem2 episodeRef;

        /**
         * Both name pairs point to the same two objects.
         */
        public PlaybackSourceObserver(CastMediaRequest castRequest, MediaItem2 item, SerieDetailsActivity activity) {
            this.activity = activity;
            this.castRequest = castRequest;
            this.item = item;
            this.sourceInfo = castRequest;
            this.episodeRef = item;
        }

        /**
         * Offers the stream to the Cast queue.
         */
        public abstract void showAddToQueuePopup(AdSlot episodeStreams, String episodeStreamLink);
    }
}
