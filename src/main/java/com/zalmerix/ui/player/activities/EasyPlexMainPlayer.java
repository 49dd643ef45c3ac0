/*
 * Hosts ExoPlayer for one PlaybackRequest at a time. onCreate reads the request and title from the
 * Intent and wires a PlayerController to the view, preferences and ad scheduler. onStart builds
 * the player and plays; onStop saves the position and releases the player. Every way of switching
 * media goes through play, which first mirrors the request into the controller's fields and a
 * rebuilt mediaModel (showRequest), then builds a MediaItem with the ads tag, an optional SubRip
 * subtitle and the HLS type. The many alias fields all point to this activity, its binding or the
 * one injected settings store, so lists and callbacks reach them under their own names.
 */
package com.zalmerix.ui.player.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ad.AdSlot;
import admanager.AdManager;
import adschedule.AdScheduler;
import app.ads.AdDisplayClickListener;
import app.player.ads.AdsLoaderProvider;
import app.player.ads.DialogDismissListener;
import app.player.ads.PlayerClickListener2;
import app.player.ads.PlayerDeferredRunnable;
import app.player.ads.PlayerLaunchClickListener;
import app.player.ads.PlayerResetClickListener;
import app.player.ads.PlayerSkipClickListener;
import app.player.ads.SilentSubtitleSelector;
import app.player.ads.UnzipCompleteConsumer;
import app.player.ads2.AdListenerMarker;
import app.player.ads2.EpisodeAdapter;
import app.player.ads2.EpisodeAdapter2;
import app.player.ads2.ItemListAdapter;
import app.player.ads2.LiveTvAdapter;
import app.player.ads2.MediaListAdapter;
import app.player.ads2.MovieListAdapter;
import app.player.ads2.MovieListAdapter2;
import app.player.ads2.PlayerLinksAdapter;
import app.player.ads2.ServerListAdapter;
import app.player.ads2.SourceListAdapter;
import app.remote.model.SubtitleEntry;
import app.ui.AppUtils;
import com.zalmerix.R;
import com.zalmerix.ui.viewmodels.PlayerViewModel;
import content.ContentState;
import dialogs.SpeedDialogHelper;
import download.DownloadState;
import integrity.IntegrityKeys;
import net.lingala.zip4j.exception.ZipException;
import player.PlayerController;
import io.reactivex.rxjava3.core.Completable;
import prefs.AdPrefs;
import prefs.TokenPrefs;
import schedulers.IoScheduler;
import prefs.UserPrefs;
import repository.AdRepository;
import repository.AppRepository;
import unlock.UnlockHelper;
import viewmodel.ViewModelFactory;
import zip.ZipExtractor;

import java.io.File;
import java.util.Collections;
import java.util.List;

import com.zalmerix.di.Injectable;

import app.databinding.EasyPlexPlayerBinding;
import app.player.ads.BasePlayerActivity;
import download.PlaybackRequest;
import model.Episode;
import model.EpisodeSource;
import playback.PlaybackStateHolder;
import playback.PlayerHost;
import prefs.SessionManager;
import serie.MediaItem2;

import javax.inject.Inject;

/**
 * The in-app player. It is started with the PlaybackRequest to play under the Intent extra
 * "easyplex_media_key" (and the title under "movie"), and plays the request's url with ExoPlayer.
 * The in-player lists, ad callbacks and up-next timers hand it the next request through
 * preparePlayback / startPlayback / playFromDownload / reloadMedia.
 */
public class EasyPlexMainPlayer extends BasePlayerActivity implements PlayerHost, Injectable, AdListenerMarker {

    /** Read by the ad and dialog callbacks before they continue; never set to 1. */
    public static final int UNSET_VALUE = 0;
    public static final int classInit = 0;

    /** What is playing now. */
    public PlaybackRequest currentMediaItem;
    /** The title the player was opened for (extra "movie"), null for trailers and live streams. */
    public MediaItem2 media;
    /** The screen's state holder, handed out by getController(). */
    public PlayerController playerController;
    /**
     * joinController copies this reference into settingsProvider, sessionProvider and
     * sessionManager and reads the ad network from it. It must therefore be set before onCreate
     * reaches joinController.
     */
    @Inject
    public SessionManager settingsManager;
    /** Up-next countdown, cancelled when the user stays on the current title. */
    public CountDownTimer countDownTimer;
    /** The open sources / external player sheet, cleared when it is dismissed. */
    public BottomSheetDialog bottomSheetDialog;
    /** Interstitials shown before the next episode; each is dropped once shown. */
    public InterstitialAd googleInterstitial;
    public MaxInterstitialAd maxInterstitialAd;
    /** Where playback stood when the screen was stopped, resumed on start. */
    private long stoppedPosition = C.TIME_UNSET;

    /**
     * Added in initializePlayer and removed in releasePlayer. Since a player is only built when
     * none exists, each player instance gets this listener once.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // Only buffering shows the loading view; the idle, ready and ended states all hide it.
            binding.loadingView.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // An error ends buffering, so the spinner is hidden and the error text shown. play
            // hides the error text again when the next item is set.
            binding.loadingView.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before joinController, which reads binding.playerView and its
        // control view.
        binding = EasyPlexPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before the Intent is read, so the controller exists by the time onStart's play
        // calls showRequest.
        joinController();
        currentMediaItem = getIntent().getParcelableExtra("easyplex_media_key");
        media = getIntent().getParcelableExtra("movie");
        // finish() only asks for the screen to close; the rest of this method still runs, and
        // onStart repeats the check.
        if (currentMediaItem == null || currentMediaItem.getUrl() == null) {
            // Nothing to play.
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guards again, so a request without a url never reaches play.
        if (currentMediaItem != null && currentMediaItem.getUrl() != null) {
            initializePlayer();
            // A position saved by onStop is applied after play has set the item from 0. For
            // example, a screen stopped at 95000 ms plays the item from 0 and then seeks to 95000.
            // The value is then cleared, so a start without a stop begins at the start.
            if (stoppedPosition != C.TIME_UNSET) {
                exoPlayer.seekTo(stoppedPosition);
                stoppedPosition = C.TIME_UNSET;
            }
        }
    }

    @Override
    protected void onStop() {
        // Saved before release: once releasePlayer nulls the player, savePlaybackPosition would
        // return at once.
        savePlaybackPosition();
        if (exoPlayer != null) {
            // Kept for the next onStart, which reapplies it after the fresh player is built.
            stoppedPosition = exoPlayer.getCurrentPosition();
        }
        releasePlayer();
        super.onStop();
    }

    public void initializePlayer() {
        // Builds a player only when none exists, so a second call replays the current request from
        // its start on the same player.
        if (exoPlayer == null) {
            // IMA: AdsLoaderProvider hands out the ads loader when the user is to see ads.
            exoPlayer = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(this)
                    .setAdsLoaderProvider(new AdsLoaderProvider(this)).setAdViewProvider(binding.playerView)).build();
            exoPlayer.addListener(playerListener);
            // The controller listens to the player and also gets a direct reference to it;
            // releasePlayer undoes both.
            exoPlayer.addListener(playerController);
            binding.playerView.setPlayer(exoPlayer);
            playerController.exoPlayer = exoPlayer;
            // The speed dialog is bound to this player instance, so it is recreated with every new
            // player.
            speedDialogHelper = new SpeedDialogHelper(this, exoPlayer, playerController);
        }
        // Always plays from position 0 here; any saved position is applied by onStart afterwards.
        play(currentMediaItem, false);
    }

    public void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.removeListener(playerListener);
            exoPlayer.removeListener(playerController);
            // The controller's progress updates are removed before release, so they no longer read
            // the released player.
            playerController.mainHandler.removeCallbacks(playerController.progressUpdater);
            exoPlayer.release();
            // Nulling the field lets initializePlayer build a fresh player. Meanwhile pause,
            // savePlaybackPosition and the media part of play do nothing.
            exoPlayer = null;
            playerController.exoPlayer = null;
            binding.playerView.setPlayer(null);
        }
    }

    /** Plays the request from its start, or from the current position when keepPosition. */
    private void play(PlaybackRequest request, boolean keepPosition) {
        // The request becomes current and is mirrored into the controller even when there is no
        // player, so the next onStart plays the latest pick.
        currentMediaItem = request;
        showRequest(request);
        if (exoPlayer == null) {
            return;
        }
        // With keepPosition the current position carries over to the new item, e.g. 42000 ms.
        // Otherwise the item starts at 0.
        long position = keepPosition ? exoPlayer.getCurrentPosition() : 0L;
        // Every item carries an ads configuration whose tag is the link in the stored ad config.
        // The AdsLoaderProvider given to the media source factory serves that tag.
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(request.getUrl()))
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(request.getTitle()).build())
                .setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(new AdPrefs(preferences).loadConfig().getLink())).build());
        // A subtitle is attached only when the request has a path. SELECTION_FLAG_DEFAULT makes
        // ExoPlayer pick the track without a manual selection.
        if (request.getSubtitlePath() != null) {
            // The subtitle file a subtitle pick unpacked, labelled with its language.
            item.setSubtitleConfigurations(Collections.singletonList(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(request.getSubtitlePath()))
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP).setLabel(request.getSubtitleId()).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()));
        }
        // An hls value of exactly 1 forces the HLS MIME type. Any other value leaves type
        // detection to the media source factory.
        if (request.getHls() == 1) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        binding.errorText.setVisibility(View.GONE);
        // setMediaItem replaces whatever was playing, at the chosen position. prepare and
        // setPlayWhenReady(true) then start loading and playing at once.
        exoPlayer.setMediaItem(item.build(), position);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    /** Plays another title, episode or channel picked in the player. */
    public void preparePlayback(PlaybackRequest request) {
        play(request, false);
    }

    /**
     * Takes the same path as preparePlayback: the request replaces the current item and plays from
     * the start.
     */
    public void startPlayback(PlaybackRequest request) {
        play(request, false);
    }

    /** Plays a request whose url may be a downloaded file. */
    public void playFromDownload(PlaybackRequest request) {
        play(request, false);
    }

    /** Plays a movie picked in the player (its first video) once its ad has been watched. */
    public void playFromDownload(MediaItem2 movie) {
        // Precondition: the movie has at least one video. handleResolvedStreams checks this before
        // calling.
        ContentState video = movie.getVideos().get(0);
        // The request type is "0" (episodes use "1" or "anime"). The backdrop fills the poster
        // slot, the video's hls flag is kept, and the subtitle, episode and DRM slots are left
        // null or 0.
        playFromDownload(PlaybackRequest.create(movie.getId(), null, video.getQuality(), "0", movie.getTitle(),
                video.getLink(), movie.getBackdropPath(), null, null, null, null, null, null, null, null, null, null,
                video.getHls(), null, null, null, null, null, null, 0F, null, null, 0));
    }

    /** Same media with another source or subtitle: keeps the position. */
    public void reloadMedia(PlaybackRequest request) {
        // For example, a subtitle picked at 42000 ms replays the same url, now with the subtitle,
        // from 42000 ms.
        play(request, true);
    }

    /** Plays episode {@code index} of a series season (request type "1"). */
    public void playSeriesEpisode(AdSlot season, int index) {
        // index must lie inside the season's episode list; playSeriesEpisodeChecked checks this
        // first.
        preparePlayback(episodeRequest(season.getEpisodes().get(index), "1", index));
    }

    /** Plays episode {@code index} of an anime season (request type "anime"). */
    public void playAnimeEpisode(AdSlot season, int index) {
        preparePlayback(episodeRequest(season.getEpisodes().get(index), "anime", index));
    }

    /**
     * The request for an episode's first source, under its show's id (as AppUtils.episodeRequest)
     * and with its index in the season's list.
     */
    private PlaybackRequest episodeRequest(Episode episode, String type, int index) {
        // Precondition: the episode has at least one source. Only the first source is played.
        EpisodeSource source = episode.getSources().get(0);
        // Arguments follow create's order. The show id is the request id, and the episode name
        // fills both title and episodeName. The season number fills both seasonName and
        // seasonNumber, index goes into position, and the DRM fields come from the source.
        return PlaybackRequest.create(String.valueOf(episode.getSerieId()), null, source.getQuality(), type, episode.getName(),
                source.getLink(), episode.getStillPath(), null, episode.getId(), episode.getSeasonNumber(),
                episode.getEpisodeNumber(), String.valueOf(episode.getSeasonId()), episode.getName(),
                episode.getSeasonNumber(), index, episode.getTmdbId(), null, source.getHls(), null, null, null, null,
                null, null, 0F, source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
    }

    /** Hides the player's control bar, before one of the screen's panels is shown over it. */
    public void hideControllerViews() {
        binding.playerView.hideController();
    }

    public void hideLoadingViews() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * getController and getPlayerController return the same controller; callers use whichever name
     * they know.
     */
    public PlaybackStateHolder getController() {
        return playerController;
    }

    public PlaybackStateHolder getPlayerController() {
        return playerController;
    }

    // The screen's controller, services and lists, as its listeners, lists and ad callbacks
    // name them.

    /** The licence gate: the preference PlayerController reads and its unset value. */
    public final String checkKey = IntegrityKeys.prefKey();
    public final String checkDefault = IntegrityKeys.defaultValue();
    @Inject
    public AppRepository mediaRepository;
    @Inject
    public ViewModelFactory viewModelFactory;
    /** The signed-in user's subscription (the premium checks). */
    @Inject
    public UserPrefs userPlan;
    /** The signed-in user's tokens, handed to the lists with the ad settings. */
    @Inject
    public TokenPrefs adController;
    /** Which titles the user may play (the anime list's access checks). */
    @Inject
    public AdRepository adRepository;
    /**
     * joinController sets playerViewModel and viewModel to the same instance.
     */
    public PlayerViewModel playerViewModel;
    public PlayerViewModel viewModel;
    /** The stored settings; every name is the one store the screen was injected with. */
    public SessionManager settingsProvider;
    public SessionManager sessionProvider;
    /** This screen, as the lists it builds take it (their host, their player). */
    public EasyPlexMainPlayer selfPlayer;
    public EasyPlexMainPlayer mainPlayer;
    public EasyPlexMainPlayer episodeHandler;
    /** The mid-roll ads: when they are due, and the manager that loads and shows them. */
    public AdScheduler adScheduler;
    /** Whether the interstitial SDK has been started for the end of playback. */
    public boolean adsInitialized;
    /** The AppLovin interstitial that plays a picked movie after it closes; loaded at start. */
    public MaxInterstitialAd appLovinInterstitial;
    /**
     * Recreated with each new player in initializePlayer; it is null until the first start.
     */
    public SpeedDialogHelper speedDialogHelper;
    /** What plays now, as the controller's stream request. */
    public PlaybackRequest mediaModel;
    /** Whether the player plays as soon as it is (re)initialised. */
    public boolean playerConfig = true;
    /** The genre whose titles the browse panels list, as its decimal id. */
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    /** The position in the genre spinners and the season picked in the season spinner. */
    public int currentIndex;
    public int currentSeason;
    /** The lists of the browse, season, source and subtitle panels. */
    public MovieListAdapter chromecastHelper;
    public PlayerLinksAdapter webViewHelper;
    public MovieListAdapter2 animesAdapter;
    public LiveTvAdapter sessionHelper;
    public EpisodeAdapter subtitleProvider;
    public EpisodeAdapter2 subtitleAdapter;
    public ServerListAdapter serverListAdapter;
    public MediaListAdapter mediaListAdapter;
    public SourceListAdapter sourceListAdapter;
    public ItemListAdapter bottomSheetView;
    /** The request a source dialog last started, and the url picked in it. */
    public PlaybackRequest playbackRequest;
    public String selectedUrl;
    /** The show the playing episode belongs to. */
    public String showName;
    /** What the external players are handed: the playing stream's url, title and poster. */
    public final StreamInfo streamInfo = new StreamInfo();
    /** Where playback stands, saved when the screen moves on to another title. */
    public DownloadState currentDownloadItem;
    /**
     * savePlaybackPosition sets this to the same DownloadState object as currentDownloadItem.
     */
    public DownloadState playbackEntry;

    /** The screen's binding, as the lists name it. */
    public EasyPlexPlayerBinding playerBinding;
    /** The resolver of the last hosted source picked in the sources dialog. */
    public extractor.LinkExtractor linkExtractor;

    /** The stream handed to an external player. */
    public static final class StreamInfo {
        /**
         * These fields are refreshed from the request on every play, so external players are
         * handed the current item.
         */
        public String title;
        public String poster;
        public String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    /**
     * Creates the controller and joins it to the screen: it reads the player, the view and the
     * stored preferences, and the mid-roll ads are scheduled for it. The lock toggle, the unlock
     * button (added to the player's control bar) and the settings' names are set up here.
     */
    private void joinController() {
        // The alias fields are filled first, before any object below is handed this screen or its
        // binding.
        playerBinding = binding;
        selfPlayer = this;
        mainPlayer = this;
        episodeHandler = this;
        settingsProvider = settingsManager;
        sessionProvider = settingsManager;
        // sessionManager is declared outside this class; it receives the same injected store as
        // the other names.
        sessionManager = settingsManager;
        // A new controller is made for each onCreate. Its player reference stays null until
        // initializePlayer.
        playerController = new PlayerController();
        playerController.host = this;
        playerController.playerView = binding.playerView;
        playerController.preferences = preferences;
        // The lock toggle and the unlock button below act through this helper, so it must exist
        // before they are wired.
        playerController.unlockHelper = new UnlockHelper(playerController);
        binding.playerView.setPlayerController(playerController);
        adScheduler = new AdScheduler(new AdManager(this));
        // The view model comes from the injected factory, so viewModelFactory must be set by now.
        // viewModel names the same instance.
        playerViewModel = new ViewModelProvider(this, viewModelFactory).get(PlayerViewModel.class);
        viewModel = playerViewModel;
        ViewGroup controlView = (ViewGroup) binding.playerView.getControlView();
        // When the player view has no control view, the unlock button and the extra control
        // buttons are skipped. The lock toggle below is still wired.
        if (controlView != null) {
            // Inflated with attachToRoot false and then added by hand, so the button is appended
            // to the control view.
            View unlockButton = LayoutInflater.from(this).inflate(R.layout.player_unlock_button, controlView, false);
            controlView.addView(unlockButton);
            unlockButton.setOnClickListener(new LockClickListener(this, 1));
            joinControls(controlView);
        }
        applySubtitleSettings();
        binding.toggleButton.setOnClickListener(new LockClickListener(this, 0));
        String adNetwork = settingsManager.getSettings().getAdNetwork();
        String unitId = settingsManager.getSettings().getAppLovinInterstitialUnit();
        // The AppLovin interstitial is created and loaded early only when that network is
        // configured and a unit id exists. Otherwise appLovinInterstitial stays null.
        if ("AppLovin".equals(adNetwork) && unitId != null) {
            appLovinInterstitial = new MaxInterstitialAd(unitId, this);
            appLovinInterstitial.loadAd();
        }
    }

    /**
     * The playing request as the controller and the lists read it. The controller's field names
     * follow the request's places in PlaybackRequest.create (see PlayerController), not its own
     * names: its "quality" holds the title, its "thumbnail" the url and so on.
     */
    private void showRequest(PlaybackRequest request) {
        PlayerController controller = playerController;
        // A null id, type or poster becomes "" and a null number becomes 0 before it is set.
        // Title, quality and the DRM fields are set as they are, null included.
        controller.mediaKey.set(request.getId() == null ? "" : request.getId());
        controller.selectedSubtitle.set(request.getQuality());
        controller.subtitleLanguage.set(request.getType() == null ? "" : request.getType());
        controller.quality.set(request.getTitle());
        controller.imdbId.set(request.getTitle());
        // The url is parsed into a Uri, or the field is null when the request has no url.
        controller.thumbnailUri.set(request.getUrl() == null ? null : Uri.parse(request.getUrl()));
        controller.posterUrl.set(request.getPoster() == null ? "" : request.getPoster());
        controller.resumePosition.set(request.getPremium() == null ? 0 : request.getPremium());
        // One request value can feed several fields. The hls flag sets both episodeIndex and
        // bufferingVisible, and voteAverage sets both volumeLevel and rating.
        controller.episodeIndex.set(request.getHls());
        controller.bufferingVisible.set(request.getHls());
        controller.episodeNumber.set(request.getImdbId());
        controller.videoProvider.set(request.getBackdrop());
        controller.pendingSeek.set(request.getResumePosition() == null ? 0 : request.getResumePosition());
        controller.playbackOffsetSeconds.set(request.getResumeWindow() == null ? 0 : request.getResumeWindow());
        controller.showName.set(request.getSerieName());
        controller.episodeTitle.set(request.getGenre());
        controller.volumeLevel.set(request.getVoteAverage());
        controller.rating.set(request.getVoteAverage());
        controller.contentTitle.set(request.getDrmUuid());
        controller.contentSlug.set(request.getDrmLicenceUri());
        controller.videoHeader.set(request.getDrmUuid());
        controller.videoUserAgent.set(request.getDrmLicenceUri());
        controller.chapterHint.set(request.getDrm());
        controller.drm.set(request.getDrm());
        controller.linkType.set(request.getDrm());
        controller.seasonNumber.set(request.getSeasonId());
        controller.streamToken.set(request.getSeasonNumber());
        // The show whose episodes the up-next and next-episode calls ask for (its id, as mediaKey).
        controller.tmdbId.set(request.getId() == null ? "" : request.getId());
        controller.sourceType.set(request.getEpisodeName() == null ? "" : request.getEpisodeName());
        controller.reloadRequested.set(request.getPosition() == null ? 0 : request.getPosition());
        controller.episodeId.set(request.getEpisodeId() == null ? 0 : request.getEpisodeId());
        // Only set when the request has an episode id; otherwise the previous value stays.
        if (request.getEpisodeId() != null) {
            controller.aspectRatio.set(String.valueOf(request.getEpisodeId()));
        }
        // showName and streamInfo are refreshed on every play, so the external-player launch and
        // show lookups see the current request.
        showName = request.getSerieName();
        streamInfo.title = request.getTitle();
        streamInfo.poster = request.getPoster();
        streamInfo.videoUrl = request.getUrl();
        // mediaModel is rebuilt from every getter of the request, in create's argument order, and
        // becomes the controller's stream request.
        mediaModel = PlaybackRequest.create(request.getId(), request.getSubtitleId(), request.getQuality(), request.getType(),
                request.getTitle(), request.getUrl(), request.getPoster(), request.getSubtitlePath(), request.getEpisodeId(),
                request.getSeasonName(), request.getEpisodeNumber(), request.getSeasonId(), request.getEpisodeName(),
                request.getSeasonNumber(), request.getPosition(), request.getEpisodeTmdbId(), request.getPremium(),
                request.getHls(), request.getImdbId(), request.getBackdrop(), request.getResumePosition(),
                request.getResumeWindow(), request.getSerieName(), request.getGenre(), request.getVoteAverage(),
                request.getDrmUuid(), request.getDrmLicenceUri(), request.getDrm());
        controller.streamRequest = mediaModel;
    }

    /**
     * Starts the player again on what plays now, from its default position (for a live stream,
     * its live edge), playing at once when config says so.
     */
    public void initializePlayer(boolean config) {
        // With a live player the current item is reused. No new MediaItem is built; the player
        // only seeks to the default position and prepares again.
        if (exoPlayer != null) {
            controllerStreamRequest();
            exoPlayer.seekToDefaultPosition();
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(config);
            return;
        }
        // Without a player, a full build runs play from 0, and then config overrides the
        // play-when-ready that play set.
        initializePlayer();
        exoPlayer.setPlayWhenReady(config);
    }

    /** The rebuilt media model becomes the controller's stream request. */
    private void controllerStreamRequest() {
        // Keeps the previous stream request when no media model has been built yet.
        if (mediaModel != null) {
            playerController.streamRequest = mediaModel;
        }
    }

    /** Releases the player and starts it again on what plays now. */
    public void restartPlayer() {
        // After a full release the new player starts the current request from 0; no position is
        // carried over.
        releasePlayer();
        if (currentMediaItem != null && currentMediaItem.getUrl() != null) {
            initializePlayer();
        }
    }

    /** Pauses playback, e.g. while a subtitle is being fetched. */
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    /** Unlocks the locked controls (the unlock button). */
    public void unlockControls() {
        playerController.unlockHelper.unlock();
        // findViewById may return null, for example when there was no control view to add the
        // button to. In that case only the controller is re-enabled.
        View unlockButton = binding.playerView.findViewById(R.id.unlock_btn_second);
        if (unlockButton != null) {
            unlockButton.setVisibility(View.GONE);
        }
        binding.playerView.setUseController(true);
        binding.playerView.showController();
    }

    /** What the ad fallbacks read to pick the next episode's kind: the controller. */
    public PlaybackStateHolder getPlayerSettings() {
        return playerController;
    }

    /**
     * Before another title starts from one of the screen's lists: playback stops and the loading
     * indicator shows until the new source is prepared.
     */
    public void sendPlaybackStartRequest() {
        // Playback is held rather than cleared. The item stays until the next play replaces it,
        // and the loading view stays until a non-buffering state change hides it.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    /** Stores where the playing title stands (its id, position and duration) before moving on. */
    public void savePlaybackPosition() {
        // Nothing is saved without a player or a request, for example once onStop has released the
        // player.
        if (exoPlayer == null || currentMediaItem == null) {
            return;
        }
        DownloadState state = new DownloadState();
        state.setTmdbId(currentMediaItem.getId());
        state.setDeviceId(AppUtils.getDeviceId(this));
        state.setType(currentMediaItem.getType());
        // The window index, position and duration are read from the live player in ms. Duration is
        // C.TIME_UNSET while it is still unknown.
        state.setResumeWindow(exoPlayer.getCurrentMediaItemIndex());
        state.setResumePosition(exoPlayer.getCurrentPosition());
        state.setMovieDuration(exoPlayer.getDuration());
        currentDownloadItem = state;
        playbackEntry = state;
        // The deferred runnable runs on IoScheduler.database, off the main thread. Its errors are
        // only printed.
        Completable.fromAction(new PlayerDeferredRunnable(this, 0)).subscribeOn(IoScheduler.database).subscribe(() -> { }, Throwable::printStackTrace);
    }

    /** Hides the banner under the player. */
    public void hidePlayerBanner() {
        binding.noticePanel.setVisibility(View.GONE);
    }

    /** Hides the banner over the player. */
    public void hideTopBanner() {
        binding.messagePanel.setVisibility(View.GONE);
    }

    /** Closes the list of the playing title's sources. */
    public void closeSourcesList() {
        binding.sourceListView.setVisibility(View.GONE);
    }

    public void hideSourceList() {
        closeSourcesList();
    }

    /** Plays the movie the up-next countdown ended on: its first video. */
    public static void handleResolvedStreams(EasyPlexMainPlayer player, MediaItem2 movie) {
        // A movie whose videos are null or empty leaves the player instead of playing.
        if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
            player.onBackPressed();
            return;
        }
        player.playFromDownload(movie);
    }

    /**
     * Plays episode index of the series season when there is one (after its ad, see
     * showNextEpisodeAd); else the player is left.
     */
    public static void playSeriesEpisodeChecked(EasyPlexMainPlayer player, AdSlot season, int index) {
        // Out-of-range indexes leave the player. For example, index 4 in a four-episode season
        // (valid 0..3) leaves it.
        if (index < 0 || season.getEpisodes() == null || index >= season.getEpisodes().size()) {
            player.onBackPressed();
            return;
        }
        // When the ad dialog is shown, the episode is not played here.
        if (!player.showNextEpisodeAd(season, index)) {
            player.playSeriesEpisode(season, index);
        }
    }

    /** Plays episode index of the anime season as playSeriesEpisodeChecked does. */
    public static void playAnimeEpisodeChecked(EasyPlexMainPlayer player, AdSlot season, int index) {
        if (index < 0 || season.getEpisodes() == null || index >= season.getEpisodes().size()) {
            player.onBackPressed();
            return;
        }
        if (!player.showNextEpisodeAd(season, index)) {
            player.playAnimeEpisode(season, index);
        }
    }

    /**
     * Before the next episode, as before an up-next movie (UpNextTimer): a free user with
     * watch-to-unlock on gets the unlock dialog, whose watch button shows the settings' player ad
     * (AdDisplayClickListener kind 1); the ad's close plays the episode. Whether it was shown.
     */
    public boolean showNextEpisodeAd(AdSlot season, int index) {
        // The dialog is shown only when watch-to-unlock is exactly 1 and p_2.b gives 0 for the
        // user plan. Every other case plays the episode at once.
        if (settingsManager.getSettings().getWatchToUnlock() != 1 || androidx.appcompat.app.p_2.b(userPlan) != 0) {
            return false;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        // The dialog cannot be cancelled, so only its buttons close it. bt_close just dismisses
        // it, and the episode is not played.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new com.stripe.android.view.b_2(11, this, dialog));
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDisplayClickListener(this, season, index, dialog, 1));
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        return true;
    }

    /**
     * The buttons the player adds to its control bar: the panels of PlayerController (the
     * episodes or genre browser, subtitles, live channels, the list status), the next episode,
     * and the player menu.
     */
    private void joinControls(ViewGroup controlView) {
        // Inflated with attachToRoot false and appended after the unlock button.
        View controls = LayoutInflater.from(this).inflate(R.layout.player_controls, controlView, false);
        controlView.addView(controls);
        // Each button only forwards to the controller; the lambdas read playerController when
        // clicked.
        controls.findViewById(R.id.player_episodes).setOnClickListener(view -> playerController.setupSkipButtons());
        controls.findViewById(R.id.player_subtitles).setOnClickListener(view -> playerController.loadSubtitles());
        controls.findViewById(R.id.player_channels).setOnClickListener(view -> playerController.observeSourceData());
        controls.findViewById(R.id.player_status).setOnClickListener(view -> playerController.observeTitleData());
        controls.findViewById(R.id.player_next).setOnClickListener(view -> playerController.loadNextMedia());
        controls.findViewById(R.id.player_more).setOnClickListener(view -> showPlayerMenu());
    }

    /** The player menu: speed, restart, the title's sources, external players. */
    public void showPlayerMenu() {
        // Each call builds a fresh sheet and overwrites the field, so only the last sheet opened
        // can be reached through it.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.player_menu_sheet);
        // The entries use kind 0 of their listener classes, except the sources entry, which uses
        // PlayerClickListener2 kind 1.
        bottomSheetDialog.findViewById(R.id.menu_speed).setOnClickListener(new PlayerSkipClickListener(this, 0));
        bottomSheetDialog.findViewById(R.id.menu_restart).setOnClickListener(new PlayerResetClickListener(this, 0));
        bottomSheetDialog.findViewById(R.id.menu_sources).setOnClickListener(new PlayerClickListener2(this, 1));
        bottomSheetDialog.findViewById(R.id.menu_external).setOnClickListener(new PlayerLaunchClickListener(this, 0));
        bottomSheetDialog.setOnDismissListener(new DialogDismissListener(this));
        bottomSheetDialog.show();
    }

    /** The subtitle settings: text size ("16f") and background colour name ("Transparent"). */
    private void applySubtitleSettings() {
        SubtitleView subtitles = binding.playerView.getSubtitleView();
        // The stored name is lowercased before parsing. For example, "Red" becomes "red" and
        // parses to red, while an unknown name leaves the colour TRANSPARENT.
        String background = preferences.getString("subs_background", "Transparent").toLowerCase(java.util.Locale.ROOT);
        int color = Color.TRANSPARENT;
        try {
            color = Color.parseColor(background);
        } catch (IllegalArgumentException unknownName) {
            // "transparent" and names Android does not know.
        }
        // White text on the chosen background, with no window colour, no edge and the default
        // typeface.
        subtitles.setStyle(new CaptionStyleCompat(Color.WHITE, color, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.BLACK, null));
        // The size is in sp, and the stored string must parse as a float. For example, the default
        // "16f" gives 16 sp.
        subtitles.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(preferences.getString("subs_size", "16f")));
    }

    /** The lock toggle (kind 0) and the unlock button on the control bar (kind 1). */
    public static final class LockClickListener implements View.OnClickListener {
        public final EasyPlexMainPlayer player;
        public final int kind;

        public LockClickListener(EasyPlexMainPlayer player, int kind) {
            this.player = player;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            // Locking hides and disables the controller before the unlock button is shown, so
            // touches no longer bring the controls back.
            if (kind == 0) {
                player.playerController.unlockHelper.lock();
                player.binding.playerView.hideController();
                player.binding.playerView.setUseController(false);
                player.playerController.showUnlockButton();
            } else {
                // Any kind other than 0 unlocks.
                player.unlockControls();
            }
        }
    }

    /** A source dialog opened over the player. */
    public static final class SourceDialogHolder {
        public final EasyPlexMainPlayer outer;

        public SourceDialogHolder(EasyPlexMainPlayer outer) {
            this.outer = outer;
        }
    }

    /** A subtitle archive fetched from one of the title's subtitle servers (srt or vtt). */
    public static final class SrtDownloadCallback {
        public final EasyPlexMainPlayer outer;
        public final EasyPlexMainPlayer player;
        public final EasyPlexMainPlayer context;

        /**
         * All three fields name the same screen.
         */
        public SrtDownloadCallback(EasyPlexMainPlayer outer) {
            this.outer = outer;
            this.player = outer;
            this.context = outer;
        }
    }

    /** The streams of an episode resolved for the player; its quality dialog plays the pick. */
    public static final class StreamCallback {
        public final EasyPlexMainPlayer player;

        public StreamCallback(EasyPlexMainPlayer player) {
            this.player = player;
        }
    }

    /** A subtitle archive fetched from one of the title's subtitle servers (ass). */
    public static final class AssDownloadCallback {
        public final EasyPlexMainPlayer outer;

        public AssDownloadCallback(EasyPlexMainPlayer outer) {
            this.outer = outer;
        }
    }

    /**
     * A subtitle picked in the search results: once its archive has been downloaded, each of its
     * files is unpacked as 1.srt into the player's files folder, where the subtitle task picks it
     * up.
     */
    public static final class SubtitleDownloadCallback implements app.ui.SubtitleDownloader.DownloadListener {
        public final EasyPlexMainPlayer outer;
        public final SilentSubtitleSelector selector;
        public final List<SubtitleEntry> tracks;
        public final int which;

        public SubtitleDownloadCallback(SilentSubtitleSelector selector, List<SubtitleEntry> tracks, int which) {
            // outer is taken from the selector's player, so the callback and the selector act on
            // the same screen.
            this.outer = selector.player;
            this.selector = selector;
            this.tracks = tracks;
            this.which = which;
        }

        @Override
        public void onDownloaded(File archive) throws ZipException {
            // Each entry of the downloaded archive goes to UnzipCompleteConsumer together with
            // this callback and the archive. A ZipException raised while reading propagates to the
            // downloader.
            new ZipExtractor(archive).entries().forEach(new UnzipCompleteConsumer(this, archive));
        }
    }
}

