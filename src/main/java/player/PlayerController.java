/*
 * Holds the state of a video player screen as data-binding observables and drives it from
 * ExoPlayer callbacks and seek bar touches. Player callbacks store the new playback state and call
 * updateProgress. updateProgress writes the position, duration and time labels, fires the ad
 * scheduler's events, and reposts itself on mainHandler about once a second while playback runs.
 * The panel and next-up methods cast host to the main player activity and start Rx requests whose
 * results reach LiveData that the activity observes. The value returned by getSubtitleLanguage
 * ("0", "1" or "anime") picks the request each method makes, and userSeeking is shared by the seek
 * bar callbacks and updateProgress.
 */
package player;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.x1_2;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import actions.ActionListener;

import admanager.AdManager;

import adschedule.AdScheduler;

import adstate.AdEvent;
import adstate.AdState;

import adstates.AdLoadingState;
import adstates.AdShowingState;

import anime.AnimeResponse;

import callbacks.LiveDataAction;
import callbacks.LiveDataCallback;
import callbacks.LiveDataConsumer;
import callbacks.LiveDataHandler;
import callbacks.ViewModelCallback;

import choices.ChoiceClickListener;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.video.VideoSize;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.EasyPlexApp;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.views.EasyPlexPlayerView;
import com.zalmerix.ui.viewmodels.PlayerViewModel;

import data.MediaRepository;

import dialogs.SpeedDialogHelper;

import download.DownloadResponse;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;

import download.PlaybackRequest;

import org.jetbrains.annotations.NotNull;

import playback.PlaybackStateHolder;
import playback.PlayerHost;

import repository.AppRepository;

import playerui.AnimeClickListener;
import playerui.AnimeEndObserver;
import app.player.ads.BasePlayerActivity;
import app.player.ads.GenreListListener;
import app.player.ads.GenreListObserver;
import app.player.ads.GenresObserver;
import app.player.ads.NextEpisodeObserver;
import app.player.ads.PlayerEpisodeObserver;
import app.player.ads.PlayerListObserver;
import app.player.ads.PlayerListObserver2;
import app.player.ads.PlayerStateObserver;
import app.player.ads.PreviousEpisodeObserver;
import app.player.ads.SilentSubtitleSelector;
import app.player.ads.SubtitleSelector;
import app.player.ads.UpNextStarter;
import playerui.ButtonClickListener;
import playerui.EpisodeClickListener;
import playerui.EpisodeCloseListener;
import playerui.NextEpisodeClickListener;
import playerui.PanelButtonListener;
import playerui.PanelClickListener;
import playerui.PlayerDataObserver;
import playerui.ViewClickListener;

import streams.DisposableHandle;

import rxutil.RxUtils;

import schedulers.AppSchedulers;

import speed.PlaybackSpeed;

import stream.StreamResponse;

import observers.CallbackObserver;

import uithread.UiScheduler;

import unlock.UnlockHelper;

import util.SimpleAnimatorListener;
import util.Tools;

import watchlist.WatchlistStatus;

/**
 * Controller responsible for managing the video player state and interactions.
 * <p>
 * Encapsulates the player, controls, and all media-related observable fields
 * used for data binding with the UI.
 */
public final class PlayerController extends Observable implements PlaybackStateHolder, Player.Listener, SeekBar.OnSeekBarChangeListener {
    public static final int INITIAL_VALUE = 0;

    /**
     * Width-to-height ratio of the decoded video, taking the pixel aspect ratio into account; only
     * onVideoSizeChanged writes it in this class.
     */
    public float videoAspectRatio;
    public UnlockHelper unlockHelper;
    public ExoPlayer exoPlayer;
    /**
     * While the host is active this must be non-null: seekBy, applyPlayWhenReady, updateProgress
     * and onStopTrackingTouch throw AssertionError otherwise.
     */
    public PlaybackRequest streamRequest;
    /**
     * Cast to BasePlayerActivity for the active flag and to EasyPlexMainPlayer for bindings and
     * view models, so it must be an instance of both; methods that dereference it without a null
     * check fail when it is unset.
     */
    public PlayerHost host;
    public EasyPlexPlayerView playerView;
    public SharedPreferences preferences;
    /**
     * Set by onStartTrackingTouch and cleared by onStopTrackingTouch; while true, updateProgress
     * leaves the position fields and labels alone so they do not pull the thumb back under the
     * user's finger.
     */
    public boolean userSeeking;

    /**
     * Together with lockVisible this forms the lock state: toggleLock flips controlsLocked, and
     * lockVisible tracks whether the unlock button is on screen.
     */
    public final ObservableField<Boolean> controlsLocked;
    public final ObservableField<Boolean> lockVisible;
    public final ObservableInt linkType;
    public final ObservableField<String> videoHeader;
    public final ObservableField<String> videoUserAgent;
    public final ObservableInt episodeIndex;
    /**
     * Holds a Player.STATE_* constant; updateProgress reads it to decide whether to keep
     * rescheduling itself.
     */
    public final ObservableInt playbackState;
    public final ObservableBoolean playWhenReady;
    public final ObservableBoolean isLoading;
    public final ObservableField<String> speedLabel;
    public final ObservableBoolean errorOccurred;
    public final ObservableFloat volumeLevel;
    public final ObservableField<String> tmdbId;
    public final ObservableField<String> quality;
    public final ObservableField<String> qualityLabel;
    public final ObservableField<String> showName;
    public final ObservableField<String> episodeTitle;
    public final ObservableField<String> resolution;
    public final ObservableField<String> seasonNumber;
    public final ObservableField<String> episodeNumber;
    public final ObservableInt pendingSeek;
    public final ObservableField<Uri> thumbnailUri;
    public final ObservableField<String> subtitlesLabel;
    public final ObservableField<String> addToListLabel;
    public final ObservableField<String> selectedSubtitle;
    public final ObservableField<String> mediaKey;
    public final ObservableField<String> imdbId;
    public final ObservableField<String> serverName;
    public final ObservableField<String> streamToken;
    public final ObservableField<String> serverLabel;
    public final ObservableField<Boolean> hasSubtitles;
    public final ObservableField<String> description;
    public final ObservableField<String> contentTitle;
    public final ObservableField<String> subtitleLanguage;
    public final ObservableField<Uri> contentUri;
    public final ObservableField<Long> durationMs;
    public final ObservableField<Long> positionMs;
    public final ObservableField<Long> bufferedMs;
    public final ObservableField<String> remainingTimeLabel;
    public final ObservableField<String> positionLabel;
    public final ObservableField<Boolean> controlsVisible;
    public final ObservableField<Boolean> isMuted;
    public final ObservableField<String> posterUrl;
    public final ObservableField<Boolean> seekbarEnabled;
    public final ObservableField<Boolean> castEnabled;
    public final ObservableField<Boolean> nextEpisodeEnabled;
    public final ObservableField<String> aspectRatio;
    public final ObservableField<String> seekHint;
    public final ObservableField<String> contentSlug;
    public final ObservableInt resumePosition;
    public final ObservableField<Boolean> reloadSubtitles;
    public final ObservableField<Boolean> trailerShown;
    public final ObservableField<Boolean> downloadPrompt;
    public final ObservableField<String> infoLabel;
    public final ObservableInt retryCount;
    public final ObservableField<Boolean> playbackEnded;
    public final ObservableField<Boolean> showSkip;
    public final ObservableField<Boolean> accessGranted;
    public final ObservableField<Boolean> adShowing;
    public final ObservableField<String> upNextText;
    public final ObservableField<String> videoProvider;
    public final ObservableInt bufferingVisible;
    public final ObservableInt playbackOffsetSeconds;
    public final ObservableField<Boolean> playbackPlaying;
    public final ObservableField<Boolean> adReady;
    public final ObservableField<Boolean> castAvailable;
    /**
     * Bound to the main looper, so progressUpdater always runs on the UI thread, where the bound
     * views can be touched.
     */
    public final Handler mainHandler;
    /**
     * The Runnable that updateProgress posts to and removes from mainHandler; it is created with
     * this controller.
     */
    public final x1_2 progressUpdater;

    /**
     * Reads three labels and the speed text from EasyPlexApp.appContext, so the application
     * context must already be set when a controller is built.
     */
    public PlayerController() {
        Boolean falseValue = Boolean.FALSE;
        controlsLocked = new ObservableField<>(falseValue);
        lockVisible = new ObservableField<>(falseValue);
        new ObservableField<>(falseValue);
        linkType = new ObservableInt();
        videoHeader = new ObservableField<>();
        videoUserAgent = new ObservableField<>();
        episodeIndex = new ObservableInt();
        playbackState = new ObservableInt(Player.STATE_IDLE);
        playWhenReady = new ObservableBoolean(false);
        isLoading = new ObservableBoolean(false);
        speedLabel = new ObservableField<>(EasyPlexApp.appContext.getString(R.string.speed_normal));
        errorOccurred = new ObservableBoolean(false);
        volumeLevel = new ObservableFloat(0.0F);
        tmdbId = new ObservableField<>("");
        quality = new ObservableField<>("");
        qualityLabel = new ObservableField<>("");
        showName = new ObservableField<>("");
        episodeTitle = new ObservableField<>("");
        resolution = new ObservableField<>("");
        seasonNumber = new ObservableField<>("");
        episodeNumber = new ObservableField<>("");
        pendingSeek = new ObservableInt();
        thumbnailUri = new ObservableField<>();
        subtitlesLabel = new ObservableField<>(EasyPlexApp.appContext.getString(R.string.player_substitles));
        addToListLabel = new ObservableField<>(EasyPlexApp.appContext.getString(R.string.add_to_my_list_player));
        selectedSubtitle = new ObservableField<>(EasyPlexApp.appContext.getString(R.string.select_subs_player));
        mediaKey = new ObservableField<>("");
        imdbId = new ObservableField<>("");
        serverName = new ObservableField<>("");
        streamToken = new ObservableField<>("");
        serverLabel = new ObservableField<>("");
        hasSubtitles = new ObservableField<>(falseValue);
        new ObservableField<>(Boolean.TRUE);
        description = new ObservableField<>("");
        contentTitle = new ObservableField<>();
        subtitleLanguage = new ObservableField<>("");
        contentUri = new ObservableField<>();
        Long zero = Long.valueOf(0L);
        durationMs = new ObservableField<>(zero);
        positionMs = new ObservableField<>(zero);
        new ObservableField<>(zero);
        bufferedMs = new ObservableField<>(zero);
        remainingTimeLabel = new ObservableField<>("");
        positionLabel = new ObservableField<>("");
        controlsVisible = new ObservableField<>(falseValue);
        isMuted = new ObservableField<>(falseValue);
        posterUrl = new ObservableField<>("");
        seekbarEnabled = new ObservableField<>(falseValue);
        new ObservableField<>(falseValue);
        castEnabled = new ObservableField<>(falseValue);
        nextEpisodeEnabled = new ObservableField<>(falseValue);
        new ObservableField<>(falseValue);
        // Starts as "4:3"; loadSubtitles passes this value as the first argument of the episode
        // subtitle search.
        aspectRatio = new ObservableField<>("4:3");
        seekHint = new ObservableField<>("");
        contentSlug = new ObservableField<>("");
        resumePosition = new ObservableInt();
        reloadSubtitles = new ObservableField<>(falseValue);
        trailerShown = new ObservableField<>(falseValue);
        downloadPrompt = new ObservableField<>(falseValue);
        infoLabel = new ObservableField<>("");
        retryCount = new ObservableInt(0);
        playbackEnded = new ObservableField<>(falseValue);
        new ObservableField<>(falseValue);
        showSkip = new ObservableField<>(falseValue);
        accessGranted = new ObservableField<>(falseValue);
        adShowing = new ObservableField<>(falseValue);
        new ObservableField<>(falseValue);
        upNextText = new ObservableField<>("");
        videoProvider = new ObservableField<>("");
        bufferingVisible = new ObservableInt();
        playbackOffsetSeconds = new ObservableInt(0);
        playbackPlaying = new ObservableField<>(falseValue);
        adReady = new ObservableField<>(falseValue);
        castAvailable = new ObservableField<>(falseValue);
        mainHandler = new Handler(Looper.getMainLooper());
        // Built once per controller; the same instance is passed to removeCallbacks and
        // postDelayed, so updateProgress can cancel any earlier post before it schedules the next
        // one.
        progressUpdater = new x1_2(this, 21);
    }

    /**
     * Read as the show id when the next episode list is fetched in onPlayerStateChanged and
     * loadNextMedia.
     */
    public final String getTmdbId() {
        return tmdbId.get();
    }

    /**
     * Opens the source panel over the hidden controls and loads streams for the current media key
     * into the view model's streamData. The result reaches the activity through a LiveData
     * observer tied to the activity's lifecycle.
     */
    public void observeSourceData() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
        player.hideControllerViews();
        player.hideLoadingViews();
        player.binding.sourceActionButton.setOnClickListener(new ActionListener(player, 13));
        player.binding.sourceLayout.setVisibility(View.VISIBLE);
        player.binding.sourceCloseButton.setOnClickListener(new PanelClickListener(player, 1));
        // For type "1" the repository's getSerieStream is used; every other type goes through
        // streamRepository.getStream.
        if (((PlayerController) player.getController()).getSubtitleLanguage().equals("1")) {
            PlayerViewModel viewModel = player.playerViewModel;
            String key = ((PlayerController) player.getController()).getMediaKey();
            // The request runs on the background scheduler, and applyMainThread delivers its
            // result on the main thread so the LiveData can be set safely.
            DisposableHandle task = RxUtils.applyMainThread(viewModel.mediaRepository.getSerieStream(key).subscribeOn(AppSchedulers.background));
            MutableLiveData<StreamResponse> streamData = viewModel.streamData;
            LiveDataCallback onSuccess = new LiveDataCallback(streamData, 4);
            ViewModelCallback onError = new ViewModelCallback(viewModel, 0);
            CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
            task.subscribe(observer);
            // Adding the observer to the view model's composite disposable lets the request be
            // disposed together with the view model instead of outliving the screen.
            viewModel.compositeDisposable.add(observer);
            // The activity receives the stream list when streamData changes; each call to this
            // method registers another observer on the same LiveData.
            player.playerViewModel.streamData.observe(player, new com.paypal.android.platform.authsdk.captcha.ui.a_2(player, 16));
        } else {
            PlayerViewModel viewModel = player.playerViewModel;
            String key = ((PlayerController) player.getController()).getMediaKey();
            DisposableHandle task = RxUtils.applyMainThread(viewModel.streamRepository.getStream(key).subscribeOn(AppSchedulers.background));
            MutableLiveData<StreamResponse> streamData = viewModel.streamData;
            LiveDataConsumer onSuccess = new LiveDataConsumer(streamData, 5);
            ViewModelCallback onError = new ViewModelCallback(viewModel, 1);
            CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
            task.subscribe(observer);
            viewModel.compositeDisposable.add(observer);
            player.playerViewModel.streamData.observe(player, new PlayerDataObserver(player, 1));
        }
    }

    /**
     * Shows the title panel and fetches the user's status with the API key from the current
     * settings. The result goes into watchStatusData, where PlayerDataObserver picks it up.
     */
    public void observeTitleData() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
        player.binding.titleLayout.setVisibility(View.VISIBLE);
        player.binding.titleCloseButton.setOnClickListener(new PanelClickListener(player, 0));
        player.binding.titleActionButton.setOnClickListener(new PanelButtonListener(player, 0));
        PlayerViewModel viewModel = player.playerViewModel;
        MediaRepository repository = viewModel.mediaRepository;
        String token = repository.settingsManager.getSettings().apiKey;
        DisposableHandle task = RxUtils.applyMainThread(repository.api.getUserStatus(token).subscribeOn(AppSchedulers.background));
        MutableLiveData<WatchlistStatus> statusData = viewModel.watchStatusData;
        LiveDataConsumer onSuccess = new LiveDataConsumer(statusData, 4);
        ViewModelCallback onError = new ViewModelCallback(viewModel, 0);
        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
        task.subscribe(observer);
        viewModel.compositeDisposable.add(observer);
        player.playerViewModel.watchStatusData.observe(player, new PlayerDataObserver(player, 0));
    }

    /**
     * Moves playback by a signed offset in milliseconds within the current media item; nothing
     * happens when there is no player.
     */
    public void seekBy(final long timeDeltaMs) {
        Player player = exoPlayer;
        if (player == null) {
            return;
        }
        long target = player.getCurrentPosition() + timeDeltaMs;
        // Clamps the target to the range from 0 to the duration. For example, at 5000 ms with
        // −10000 the target is −5000, which becomes 0; at 58000 ms with +10000 and a 60000 ms
        // duration, 68000 becomes 60000.
        long clamped = Math.min(target < 0L ? 0L : target, exoPlayer.getDuration());
        PlayerHost currentHost = host;
        // an active host always has a stream request
        if (currentHost != null && ((BasePlayerActivity) currentHost).active && streamRequest == null) {
            throw new AssertionError();
        }
        Player current = exoPlayer;
        if (current != null) {
            // Seeks inside the current media item rather than to a playlist position, so the
            // playlist index is unchanged.
            current.seekTo(current.getCurrentMediaItemIndex(), clamped);
        }
    }

    /**
     * The observable is updated only when a player exists, so the UI never shows a play state that
     * was not applied to a player.
     */
    public void applyPlayWhenReady(boolean playWhenReady) {
        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(playWhenReady);
            this.playWhenReady.set(playWhenReady);
        }
        if (host != null && ((BasePlayerActivity) host).active) {
            if (streamRequest == null) {
                throw new AssertionError();
            }
        }
    }

    /**
     * From unlocked this only sets the lock. From locked it also hides the unlock button, because
     * lockVisible is only needed while the lock holds.
     */
    public void toggleLock() {
        if (controlsLocked.get()) {
            lockVisible.set(false);
            controlsLocked.set(false);
        } else {
            controlsLocked.set(true);
        }
        // Copies the new state into config so readers of ControlsConfig see the same value as the
        // binding.
        config.locked = controlsLocked.get();
    }

    /**
     * Marks the unlock button as visible and animates it into place over 200 ms.
     */
    public void showUnlockButton() {
        lockVisible.set(true);
        View view = playerView.getControlView().findViewById(R.id.unlock_btn_second);
        // slide the unlock button up while fading it in
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0F);
        // The button starts one own-height below its position. If it has not been laid out yet its
        // height is 0, so it only fades in.
        view.setTranslationY(view.getHeight());
        view.animate().setDuration(200L).translationY(0.0F).setListener(new SimpleAnimatorListener()).alpha(1.0F).start();
    }

    public void setSubtitleVisible(boolean visible) {
        if (playerView == null) {
            return;
        }
        // INVISIBLE rather than GONE, so hiding subtitles keeps the subtitle view's layout space
        // and the video area does not shift.
        playerView.getSubtitleView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (host != null && ((BasePlayerActivity) host).active) {
            // the host has nothing to do when the subtitles are toggled
        }
        // Mirrors the requested visibility for bound views; this step is skipped when playerView
        // is null, because the method has already returned.
        reloadSubtitles.set(visible);
    }

    /**
     * Publishes progress to the bound fields. While the host is active it also drives the ad
     * scheduler, hides the skip and intro views, checks the stored preference, and re-arms the
     * one-second refresh loop.
     */
    public void updateProgress() {
        // With no player, position, duration and buffer all read as 0, so the labels show zero
        // times instead of failing.
        final long position = exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
        final long duration = exoPlayer == null ? 0 : exoPlayer.getDuration();
        final long buffered = exoPlayer == null ? 0 : exoPlayer.getBufferedPosition();
        if (!userSeeking) {
            positionMs.set(position);
            durationMs.set(duration);
            bufferedMs.set(buffered);
            // Remaining time is duration minus position; for example a 600000 ms video at 450000
            // ms gives 150000 ms, which is formatted for both the remaining label and the "up
            // next" text.
            remainingTimeLabel.set(Tools.formatTime(duration - position, true));
            upNextText.set(playerView.getContext().getString(R.string.up_next) + Tools.formatTime(duration - position, true));
            positionLabel.set(Tools.formatTime(position, false));
        }
        String s = String.valueOf(positionMs.get());
        if (host != null && ((BasePlayerActivity) host).active) {
            PlaybackRequest request = streamRequest;
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
            if (request == null) {
                throw new AssertionError();
            }
            // trigger the ad call and the ad display once their scheduled times are reached
            AdScheduler scheduler = player.adScheduler;
            AdManager adManager = scheduler.adManager;
            AdState adState = adManager.state;
            // Ad timing is skipped entirely while an ad is loading or showing, so a new call or
            // show cannot start over one in progress.
            if (!(adState instanceof AdShowingState) && !(adState instanceof AdLoadingState)) {
                // Edge-triggered: the call event fires once when a call time is reached, then
                // adCallPending stays false until the position is again before every call time,
                // for example after seeking back.
                if (scheduler.isTimeReached(scheduler.adCallTimes, position) && scheduler.adCallPending) {
                    scheduler.adCallPending = false;
                    int adIndex = scheduler.adIndex;
                    // A negative adIndex means no ad slot is selected, so the call event is not
                    // sent even though the pending flag was cleared.
                    if (adIndex >= 0) {
                        long adTime = scheduler.adTimes[adIndex];
                        adManager.onAdEvent(AdEvent.MAKE_AD_CALL);
                    }
                } else if (!scheduler.isTimeReached(scheduler.adCallTimes, position)) {
                    scheduler.adCallPending = true;
                }
                // The show event follows the same fire-once, re-arm-when-not-reached rule as the
                // call event, using adTimes and adShowPending.
                if (scheduler.isTimeReached(scheduler.adTimes, position) && scheduler.adShowPending) {
                    scheduler.adShowPending = false;
                    adManager.onAdEvent(AdEvent.SHOW_ADS);
                } else if (!scheduler.isTimeReached(scheduler.adTimes, position)) {
                    scheduler.adShowPending = true;
                }
            }
            // Once the position passes the offset in seconds times 1000, the skip button is
            // hidden; for example an offset of 90 hides it after 90000 ms, and only when both the
            // media key and the type are non-empty.
            if (!((PlayerController) player.getController()).getMediaKey().isEmpty() && !((PlayerController) player.getController()).getSubtitleLanguage().isEmpty()
                    && ((PlayerController) player.getController()).playbackOffsetSeconds.get() * 1000L < position) {
                ((PlayerController) player.getController()).showSkip.set(false);
            }
            // After 6500 ms of playback the intro overlay fades out over 500 ms; the condition
            // holds on every later update, so the same animation is requested again each tick.
            if (6500L < position) {
                player.binding.introOverlay.animate().translationZ(player.binding.introOverlay.getHeight()).alpha(0.0F).setDuration(500L);
            }
            PlaybackStateHolder holder = player.getController();
            // Access counts as granted when the stored value differs from the default. The next
            // check closes the whole activity task when it still equals the default.
            boolean granted = !player.preferences.getString(player.checkKey, player.checkDefault).equals(player.checkDefault);
            ((PlayerController) holder).accessGranted.set(granted);
            if (player.preferences.getString(player.checkKey, player.checkDefault).equals(player.checkDefault)) {
                player.finishAffinity();
            }
            // Removing any pending post first keeps at most one refresh queued, however many
            // callbacks trigger updateProgress.
            mainHandler.removeCallbacks(progressUpdater);
            int state = playbackState.get();
            // The loop continues only while the state is neither idle nor ended, the host is
            // active, and the player is set to play; a pause ends it until a later callback calls
            // updateProgress again.
            if (state != Player.STATE_IDLE && state != Player.STATE_ENDED && ((BasePlayerActivity) host).active) {
                if (exoPlayer != null && !exoPlayer.getPlayWhenReady()) {
                    return;
                }
                mainHandler.postDelayed(progressUpdater, 1000L);
            }
        }
    }

    /**
     * Loads subtitle choices for the current media. Which request runs depends on the provider
     * setting and the type from getSubtitleLanguage; the results are delivered to selector or
     * observer classes on the main thread.
     */
    public void loadSubtitles() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
        // The same stored-preference check as in updateProgress: with the default value still
        // stored, the activity task is closed and no subtitles are fetched.
        if (player.preferences.getString(player.checkKey, player.checkDefault).equals(player.checkDefault)) {
            player.finishAffinity();
        } else if (player.settingsManager.getSettings().getSubtitleProvider().equals("Opensubs")) {
            // With the provider named in this check, type "0" searches by the value of
            // getEpisodeNumber alone; any other type passes aspectRatio, the episode number and
            // the stream token to the episode search.
            if (((PlayerController) player.getController()).getSubtitleLanguage().equals("0")) {
                player.mediaRepository.subtitlesApi.searchSubtitles(((PlayerController) player.getController()).getEpisodeNumber()).subscribeOn(AppSchedulers.background).observeOn(UiScheduler.get()).subscribe(new SubtitleSelector(player));
            } else {
                player.mediaRepository.subtitlesApi.searchEpisodeSubtitles(((PlayerController) player.getController()).getAspectRatio(), ((PlayerController) player.getController()).getEpisodeNumber(), ((PlayerController) player.getController()).getStreamToken()).subscribeOn(AppSchedulers.background).observeOn(UiScheduler.get()).subscribe(new SilentSubtitleSelector(player));
            }
        } else {
            // Any other provider shows the in-app subtitle panel and loads data per type; a type
            // that is not "0", "1" or "anime" shows the panel without loading anything.
            player.binding.subtitlesLayout.setVisibility(View.VISIBLE);
            player.binding.subtitlesCloseButton.setOnClickListener(new ViewClickListener(player, 0));
            String type = ((PlayerController) player.getController()).getSubtitleLanguage();
            if ("0".equals(type)) {
                player.playerViewModel.loadMovieDownloads(((PlayerController) player.getController()).getMediaKey(), player.settingsManager.getSettings().apiKey);
                player.playerViewModel.streamData.observe(player, new PlayerStateObserver(player, 0));
            } else if ("1".equals(type)) {
                PlayerViewModel viewModel = player.playerViewModel;
                String season = ((PlayerController) player.getController()).getSeasonNumber();
                String token = player.settingsManager.getSettings().apiKey;
                DisposableHandle task = RxUtils.applyMainThread(viewModel.mediaRepository.api.getSerieDownloads(season, token).subscribeOn(AppSchedulers.background));
                MutableLiveData<DownloadResponse> downloadData = viewModel.downloadData;
                LiveDataAction onSuccess = new LiveDataAction(downloadData, 4);
                ViewModelCallback onError = new ViewModelCallback(viewModel, 0);
                CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
                task.subscribe(observer);
                viewModel.compositeDisposable.add(observer);
                player.playerViewModel.downloadData.observe(player, new PlayerListObserver(player, 0));
            } else if ("anime".equals(type)) {
                PlayerViewModel viewModel = player.playerViewModel;
                String season = ((PlayerController) player.getController()).getSeasonNumber();
                String token = player.settingsManager.getSettings().apiKey;
                DisposableHandle task = RxUtils.applyMainThread(viewModel.mediaRepository.api.getAnimeDownloads(season, token).subscribeOn(AppSchedulers.background));
                MutableLiveData<DownloadResponse> downloadData = viewModel.downloadData;
                LiveDataHandler onSuccess = new LiveDataHandler(downloadData, 3);
                ViewModelCallback onError = new ViewModelCallback(viewModel, 0);
                CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
                task.subscribe(observer);
                viewModel.compositeDisposable.add(observer);
                player.playerViewModel.downloadData.observe(player, new PlayerListObserver2(player, 0));
            }
        }
    }

    /**
     * Shows a single-choice dialog of playback speeds with the current speed preselected; the
     * chosen item is handled by ChoiceClickListener with the same two lists.
     */
    public void showSpeedDialog() {
        if (host == null) {
            return;
        }

        SpeedDialogHelper trackHelper = ((EasyPlexMainPlayer) host).speedDialogHelper;

        ArrayList<String> speedOptions = new ArrayList<>();
        ArrayList<Float> speedList = new ArrayList<>();

        // Labels and speed values are added in one pass, so index i of speedOptions and index i of
        // speedList always describe the same speed.
        for (PlaybackSpeed speed : PlaybackSpeed.getAllPlaybackSpeedEnums()) {
            speedOptions.add(speed.getText(trackHelper.activity));
            speedList.add(speed.getSpeedValue());
        }

        String[] items = speedOptions.toArray(new String[0]);

        // The preselected row comes from the speed the player is using now, looked up among the
        // enum's values.
        int selectedIndex = PlaybackSpeed.getPlaybackSpeedPositionBySpeedValue(trackHelper.player.getPlaybackParameters().speed);

        AlertDialog.Builder builder = new AlertDialog.Builder(trackHelper.activity);

        builder.setSingleChoiceItems(items, selectedIndex, new ChoiceClickListener(1, trackHelper, speedList, speedOptions));

        Dialog dialog = builder.create();
        // The title feature is requested before the dialog is shown, since window features cannot
        // be changed after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchors the dialog at the bottom centre of the screen; the gravity is set only if the
        // window has attributes.
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        // The window is made unfocusable before it is shown so that showing it does not take focus
        // from the activity.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialog.show();

        // The dialog's decor copies the activity's system UI visibility flags, so the dialog keeps
        // the same bars hidden or shown as the player.
        dialog.getWindow().getDecorView().setSystemUiVisibility(trackHelper.activity.getWindow().getDecorView().getSystemUiVisibility());

        // The flag is cleared only after the flags have been copied, so the list can then take
        // touches and focus.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public String getSeasonNumber() {
        return seasonNumber.get();
    }

    public String getEpisodeNumber() {
        return episodeNumber.get();
    }

    public String getImdbId() {
        return imdbId.get();
    }

    public String getContentSlug() {
        return contentSlug.get();
    }

    public String getQuality() {
        return quality.get();
    }

    public String getVideoUserAgent() {
        return videoUserAgent.get();
    }

    public String getVideoHeader() {
        return videoHeader.get();
    }

    public String getAspectRatio() {
        return aspectRatio.get();
    }

    public String getServerName() {
        return serverName.get();
    }

    public String getVideoProvider() {
        return videoProvider.get();
    }

    public String getShowName() {
        return showName.get();
    }

    /**
     * Parses the poster URL string into a Uri on every call; since the field starts as "", an
     * unset poster gives an empty Uri.
     */
    public Uri getPosterUri() {
        return Uri.parse(posterUrl.get());
    }

    public String getDescription() {
        return description.get();
    }

    /**
     * Every error sets errorOccurred. Only an error that fell behind the live window rebuilds the
     * request from the current fields and restarts the player; other errors just leave the flag
     * set.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        errorOccurred.set(true);
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
            String key = ((PlayerController) player.getController()).getMediaKey();
            String type = ((PlayerController) player.getController()).getSubtitleLanguage();
            String subtitle = ((PlayerController) player.getController()).getSelectedSubtitle();
            String poster = String.valueOf(((PlayerController) player.getController()).getPosterUri());
            // The new request reuses the key, type, selected subtitle, quality, thumbnail, poster,
            // resume position, episode index, header, user agent and link type; every other
            // argument is null or zero.
            player.mediaModel = PlaybackRequest.create(key, null, subtitle, type, ((PlayerController) player.getController()).getQuality(), String.valueOf(((PlayerController) player.getController()).getThumbnailUri()), poster,
                    null, null, null, null, null, null, null, null, null, ((PlayerController) player.getController()).getResumePosition(),
                    ((PlayerController) player.getController()).episodeIndex.get(), null, null, 0, 0, null, null, 0F, ((PlayerController) player.getController()).getVideoHeader(),
                    ((PlayerController) player.getController()).getVideoUserAgent(), ((PlayerController) player.getController()).linkType.get());
            // Re-initialising with the activity's current player config starts playback of the
            // rebuilt request in place.
            player.initializePlayer(player.playerConfig);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // The state before this call: the ended branch below runs once, when playback has just
        // reached its end, not again when only playWhenReady changes there.
        final int previousState = playbackState.get();
        // State and play flag are stored before updateProgress runs, because updateProgress reads
        // playbackState to decide whether to keep its refresh loop.
        playbackState.set(state);
        this.playWhenReady.set(playWhenReady);
        updateProgress();
        final Boolean true_ = Boolean.TRUE;
        // Handles the end of playback only once. The guard skips the branch if playbackEnded is
        // already set, and the check inside returns early if the state was already STATE_ENDED.
        if (!true_.equals(playbackEnded.get()) && state == Player.STATE_ENDED) {

            EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
            if (previousState == Player.STATE_ENDED || true_.equals(((PlayerController) player.getController()).playbackEnded.get())) {
                return;
            }

            // Autoplay applies only when its preference is on (default true), the media key is
            // non-empty, and the type is "0", "1" or "anime"; otherwise the end of playback closes
            // the screen through onBackPressed.
            if (player.preferences.getBoolean("autoplay_check", true) && !((PlayerController) player.getController()).getMediaKey().isEmpty() && !((PlayerController) player.getController()).getSubtitleLanguage().isEmpty() && (((PlayerController) player.getController()).getSubtitleLanguage().equals("0") || ((PlayerController) player.getController()).getSubtitleLanguage().equals("1") || ((PlayerController) player.getController()).getSubtitleLanguage().equals("anime"))) {

                // Every side panel is hidden first so the next-up layout is not covered by a panel
                // left open.
                if (player.binding.episodeLayout.getVisibility() == View.VISIBLE) {
                    player.binding.episodeLayout.setVisibility(View.GONE);
                }
                if (player.binding.sourceLayout.getVisibility() == View.VISIBLE) {
                    player.binding.sourceLayout.setVisibility(View.GONE);
                }
                if (player.binding.movieLayout.getVisibility() == View.VISIBLE) {
                    player.binding.movieLayout.setVisibility(View.GONE);
                }
                if (player.binding.sourceLayout.getVisibility() == View.VISIBLE) {
                    player.binding.sourceLayout.setVisibility(View.GONE);
                }

                if (player.binding.titleLayout.getVisibility() == View.VISIBLE) {
                    player.binding.titleLayout.setVisibility(View.GONE);
                }
                if (player.binding.infoLayout.getVisibility() == View.VISIBLE) {
                    player.binding.infoLayout.setVisibility(View.GONE);
                }
                if (player.binding.subtitlesLayout.getVisibility() == View.VISIBLE) {
                    player.binding.subtitlesLayout.setVisibility(View.GONE);
                }
                // The selected ad network is initialised at most once per activity, because
                // adsInitialized is set whatever network branch ran, including none.
                if (!player.adsInitialized) {
                    if ("AppLovin".equals(player.settingsManager.getSettings().getAdNetwork())) {
                        player.maxInterstitialAd = new MaxInterstitialAd(player.settingsManager.getSettings().getAppLovinInterstitialUnit(), player);
                        player.maxInterstitialAd.loadAd();
                    } else if ("AppNext".equals(player.settingsManager.getSettings().getAdNetwork())) {
                        Appnext.init(player);
                    } else if ("Ironsource".equals(player.settingsManager.getSettings().getAdNetwork()) && player.settingsManager.getSettings().getIronSourceAppKey() != null) {
                        IronSource.init(player, player.settingsManager.getSettings().getIronSourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                    } else if ("Appodeal".equals(player.settingsManager.getSettings().getAdNetwork()) && player.settingsManager.getSettings().getAppodealAppKey() != null) {
                        Appodeal.initialize(player, player.settingsManager.getSettings().getAppodealAppKey(), 3);
                    }
                    player.adsInitialized = true;
                }
                // Type "1" shows the next-up layout with a 500 ms fade-in and fetches the show's
                // streams by the TMDB id; PlayerEpisodeObserver handles the result.
                if (((PlayerController) player.getController()).getSubtitleLanguage().equals("1")) {
                    player.binding.nextLayout.setVisibility(View.VISIBLE);
                    Animation animate = new AlphaAnimation(0f, 1f);
                    animate.setDuration(500);
                    player.binding.nextLayout.startAnimation(animate);
                    player.binding.nextCloseButton.setOnClickListener(new NextEpisodeClickListener(player, 1));
                    player.binding.nextInfoLayout.setVisibility(View.VISIBLE);
                    player.binding.nextMovieLayout.setVisibility(View.GONE);
                    player.binding.nextStreamLayout.setVisibility(View.GONE);

                    RxUtils.applyMainThread(player.mediaRepository.api.getStreams(((PlayerController) player.getController()).getTmdbId(), player.settingsManager.getSettings().apiKey).subscribeOn(AppSchedulers.background)).subscribe(new PlayerEpisodeObserver(player));
                } else if (((PlayerController) player.getController()).getSubtitleLanguage().equals("anime")) {
                    player.binding.nextLayout.setVisibility(View.VISIBLE);
                    Animation animate = new AlphaAnimation(0f, 1f);
                    animate.setDuration(500);
                    player.binding.nextLayout.startAnimation(animate);
                    player.binding.nextCloseButton.setOnClickListener(new ViewClickListener(player, 2));
                    player.binding.nextInfoLayout.setVisibility(View.VISIBLE);
                    player.binding.nextMovieLayout.setVisibility(View.GONE);
                    player.binding.nextStreamLayout.setVisibility(View.GONE);

                    PlayerViewModel viewModel = player.playerViewModel;
                    String showId = ((PlayerController) player.getController()).getTmdbId();
                    String token = player.settingsManager.getSettings().apiKey;
                    DisposableHandle task = RxUtils.applyMainThread(viewModel.mediaRepository.api.getAnimeEpisodes(showId, token).subscribeOn(AppSchedulers.background));
                    MutableLiveData<AnimeResponse> animeData = viewModel.animeData;
                    LiveDataCallback onSuccess = new LiveDataCallback(animeData, 5);
                    ViewModelCallback onError = new ViewModelCallback(viewModel, 1);
                    CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
                    task.subscribe(observer);
                    viewModel.compositeDisposable.add(observer);
                    player.playerViewModel.animeData.observe(player, new AnimeEndObserver(player));
                } else {
                    player.binding.nextLayout.setVisibility(View.VISIBLE);
                    Animation animate = new AlphaAnimation(0f, 1f);
                    animate.setDuration(500);
                    player.binding.nextLayout.startAnimation(animate);
                    player.binding.nextCloseButton.setOnClickListener(new ButtonClickListener(player, 1));
                    player.binding.nextInfoLayout.setVisibility(View.VISIBLE);
                    player.binding.nextMovieLayout.setVisibility(View.GONE);
                    player.binding.nextStreamLayout.setVisibility(View.GONE);

                    AppRepository repository = player.mediaRepository;
                    String token = repository.settingsManager.getSettings().apiKey;
                    repository.api.getSuggestedMovies(token).subscribeOn(AppSchedulers.background).observeOn(UiScheduler.get()).subscribe(new UpNextStarter(player));
                }
            } else {
                player.onBackPressed();
            }
        }
    }

    /**
     * A jump in position, such as a seek or an item transition, refreshes the stored state from
     * the player, which is taken as idle when none is set, and then republishes progress.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        final Player player = exoPlayer;
        final int playbackState = (player == null) ? Player.STATE_IDLE : player.getPlaybackState();
        this.playbackState.set(playbackState);
        updateProgress();
    }

    /**
     * Converts the released seek bar position into milliseconds and seeks there. userSeeking is
     * cleared in every case, even with no player, so updateProgress resumes writing the labels.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (exoPlayer != null) {
            long duration = exoPlayer.getDuration();
            // A duration below 1 ms, whether unknown or zero, is treated as unset, and the seek
            // then goes to 0.
            if (duration < 1) {
                duration = C.TIME_UNSET;
            }
            // The position is the bar's fraction of the duration: with a duration of 120000 ms,
            // progress 250 and max 1000, this gives 120000 × 250 / 1000 = 30000 ms.
            final long current = (duration == C.TIME_UNSET) ? 0 : ((duration * seekBar.getProgress()) / seekBar.getMax());
            if (host != null && ((BasePlayerActivity) host).active) {
                if (exoPlayer != null) {
                    exoPlayer.getCurrentPosition();
                }
                if (streamRequest == null) {
                    throw new AssertionError();
                }
            }
            if (exoPlayer != null) {
                exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), current);
            }
        }
        userSeeking = false;
    }

    @Override
    public void onTimelineChanged(@NotNull Timeline timeline, int reason) {
        final Player player = exoPlayer;
        final int playbackState = (player == null) ? Player.STATE_IDLE : player.getPlaybackState();
        this.playbackState.set(playbackState);
        updateProgress();
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
        // A height of 0 would divide by zero, so the ratio falls back to 1. For example, 1920×1080
        // with a pixel ratio of 1.0 gives 1920 / 1080 ≈ 1.78.
        videoAspectRatio = (videoSize.height == 0) ? 1 : (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height;
    }

    /**
     * Its value acts as the type code across this class: "0", "1" and "anime" select different
     * requests and panels.
     */
    public String getSubtitleLanguage() {
        return subtitleLanguage.get();
    }

    public String getStreamToken() {
        return streamToken.get();
    }

    public String getEpisodeTitle() {
        return episodeTitle.get();
    }

    public String getSelectedSubtitle() {
        return selectedSubtitle.get();
    }

    public String getMediaKey() {
        return mediaKey.get();
    }

    public Uri getThumbnailUri() {
        return thumbnailUri.get();
    }

    /**
     * Unboxes the field; it starts as false and updateProgress sets it from the stored-preference
     * check while the host is active.
     */
    public boolean isAccessGranted() {
        return accessGranted.get();
    }

    /**
     * Boxes the observable int, so the result is never null.
     */
    public Integer getResumePosition() {
        return resumePosition.get();
    }

    /**
     * Shows the movie or episode panel for the current type, wires its buttons, and loads player
     * data. Each type uses its own observer. For a type other than "0", "1" or "anime", only the
     * controller and loading views are hidden.
     */
    public void setupSkipButtons() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;

        player.hideControllerViews();
        player.hideLoadingViews();

        String type = ((PlayerController) player.getController()).getSubtitleLanguage();
        if ("0".equals(type)) {
            player.binding.movieActionButton.setOnClickListener(new PanelClickListener(player, 2));
            player.binding.movieLayout.setVisibility(View.VISIBLE);
            player.binding.movieCloseButton.setOnClickListener(new PanelButtonListener(player, 1));
            player.mediaRepository.getPlayerData().subscribeOn(AppSchedulers.background).observeOn(UiScheduler.get()).subscribe(new GenreListObserver(player));
        } else if ("1".equals(type)) {
            player.hideControllerViews();
            player.hideLoadingViews();
            player.binding.episodeActionButton.setOnClickListener(new EpisodeClickListener(player, 1));
            player.binding.episodeLayout.setVisibility(View.VISIBLE);
            player.binding.episodeCloseButton.setOnClickListener(new EpisodeCloseListener(player, 1));
            player.mediaRepository.getPlayerData().subscribeOn(AppSchedulers.background).observeOn(UiScheduler.get()).subscribe(new GenresObserver(player));
        } else if ("anime".equals(type)) {
            player.hideControllerViews();
            player.hideLoadingViews();
            player.binding.episodeActionButton.setOnClickListener(new AnimeClickListener(player, 1));
            player.binding.episodeLayout.setVisibility(View.VISIBLE);
            player.binding.episodeCloseButton.setOnClickListener(new ButtonClickListener(player, 0));
            player.mediaRepository.getPlayerData().subscribeOn(AppSchedulers.background).observeOn(UiScheduler.get()).subscribe(new GenreListListener(player));
        }
    }

    /**
     * Fetches what plays next. Type "1" loads the show's streams and type "anime" loads the anime
     * episode list, each by the TMDB id; type "0" does nothing.
     */
    public void loadNextMedia() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
        // This is the same stored-preference gate as in loadSubtitles; the activity task is closed
        // instead of fetching anything.
        if (player.preferences.getString(player.checkKey, player.checkDefault).equals(player.checkDefault)) {
            player.finishAffinity();
        } else if (((PlayerController) player.getController()).getSubtitleLanguage().equals("1")) {
            RxUtils.applyMainThread(player.mediaRepository.api.getStreams(((PlayerController) player.getController()).getTmdbId(), player.settingsManager.getSettings().apiKey).subscribeOn(AppSchedulers.background)).subscribe(new NextEpisodeObserver(player));
        } else if (((PlayerController) player.getController()).getSubtitleLanguage().equals("anime")) {
            RxUtils.applyMainThread(player.mediaRepository.api.getAnimeEpisodes(((PlayerController) player.getController()).getTmdbId(), player.settingsManager.getSettings().apiKey).subscribeOn(AppSchedulers.background)).subscribe(new PreviousEpisodeObserver(player));
        }
    }

    /**
     * The unlock itself is done by the host activity; a null or differently typed host fails at
     * the cast.
     */
    public void requestUnlock() {
        ((EasyPlexMainPlayer) host).unlockControls();
    }

    public void setSubtitlesLabel(String label) {
        subtitlesLabel.set(label);
    }

    /**
     * Speed changes are not mirrored into speedLabel here, so that label keeps whatever value was
     * last set elsewhere.
     */
    @Override
    public void onPlaybackParametersChanged(@NotNull PlaybackParameters playbackParameters) {
    }

    /**
     * Dragging does not seek; the position is applied only once, on release, in
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    /**
     * Freezes the progress fields until the touch ends, so the refresh loop does not move the
     * thumb during a drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userSeeking = true;
    }

    public void refreshSubtitles() {
    }


    // What the player's lists and dialogs read of the current media, under their names. The
    // fields are filled from the playing request by EasyPlexMainPlayer.

    /** The DRM scheme flag of the current source (the request's drm). */
    public final ObservableInt chapterHint = new ObservableInt();
    public final ObservableInt drm = new ObservableInt();
    /** The index of the playing episode in its season's list. */
    public final ObservableInt reloadRequested = new ObservableInt();
    /** The genre whose titles the player's browse panel lists. */
    public final ObservableInt titleLiveData = new ObservableInt();
    public final ObservableInt episodeId = new ObservableInt();
    public final ObservableInt seasonId = new ObservableInt();
    public final ObservableFloat rating = new ObservableFloat();
    /** The name of the playing episode, matched against the season's list for what plays next. */
    public final ObservableField<String> sourceType = new ObservableField<>("");
    /** Whether the controls are locked, as the cast controller reads it. */
    public final ControlsConfig config = new ControlsConfig();

    /** The lock state of the controls. */
    public static final class ControlsConfig {
        /**
         * toggleLock copies controlsLocked into this field after each toggle.
         */
        public boolean locked;
    }

    /**
     * These accessors return the media key under other names.
     */
    public String getMediaId() {
        return getMediaKey();
    }

    public String mediaId() {
        return getMediaKey();
    }

    public String getCurrentMediaId() {
        return getMediaKey();
    }

    /**
     * Both return the value of subtitleLanguage, the type code used by the branches above.
     */
    public String getMediaType() {
        return getSubtitleLanguage();
    }

    public String mediaType() {
        return getSubtitleLanguage();
    }

    /**
     * Returns the selected subtitle value under this name.
     */
    public String getServer() {
        return getSelectedSubtitle();
    }

    /**
     * getMediaTitle, getMediaName and mediaTitle all return the quality field.
     */
    public String getMediaTitle() {
        return getQuality();
    }

    public String getMediaName() {
        return getQuality();
    }

    public String mediaTitle() {
        return getQuality();
    }

    /**
     * Both return the raw poster URL string, not a parsed Uri as getPosterUri does.
     */
    public String getBackdropPath() {
        return posterUrl.get();
    }

    public String mediaPoster() {
        return posterUrl.get();
    }

    /**
     * Returns the value of videoProvider under this name.
     */
    public String getPosterPath() {
        return getVideoProvider();
    }

    /**
     * Returns the episode number value.
     */
    public String getExternalId() {
        return getEpisodeNumber();
    }

    /**
     * Returns the resume position under this name.
     */
    public Integer getPremium() {
        return getResumePosition();
    }

    /**
     * Returns showName.
     */
    public String getSubtitle() {
        return getShowName();
    }

    /**
     * Returns the video header value.
     */
    public String getLanguage() {
        return getVideoHeader();
    }

    public String getContentTitle() {
        return contentTitle.get();
    }

    public String getSourceType() {
        return sourceType.get();
    }

    /**
     * Returns the int held by reloadRequested.
     */
    public int mediaIndex() {
        return reloadRequested.get();
    }

    /** Before a new subtitle file plays: the label goes back to its default until it is named. */
    public void resetSubtitleState() {
        // Marks subtitles as present before the label goes back to its default text.
        hasSubtitles.set(true);
        subtitlesLabel.set(EasyPlexApp.appContext.getString(R.string.player_substitles));
    }
}
