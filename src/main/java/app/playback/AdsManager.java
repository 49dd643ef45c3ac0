/*
 * Binds watch-history rows and routes a tap through an optional rewarded-ad sheet to a stream
 * picker. The adapter holds the settings, user, token and repository shared by every row. The
 * first bind starts loading the rewarded ads into adapter fields, so the ad listeners of any row
 * find them there. play fetches the movie or episode on the IO scheduler, and StreamLauncherItem
 * or StreamClickHandler then lists servers by index. The static helpers take that index back, look
 * the entry up again, and build either a PlaybackRequest for the built-in player or cast media.
 */
package app.playback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import ad.AdSlot;
import app.ads.StreamOptionClickListener;
import app.databinding.ContinueWatchingBinding;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogDismissListener;
import castqueue.CastQueueState;
import content.ContentState;
import disposable.CompositeDisposable;
import download.PlaybackRequest;
import list.InterstitialLoader;
import model.Episode;
import model.EpisodeSource;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AppRepository;
import rxutil.RxHelper;
import schedulers.IoScheduler;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * Adapter of the continue-watching row on the home screen: the titles of the watch history
 * (CastMediaRequest rows), newest first. A tap plays the title again behind the rewarded-ad gate:
 * a movie's streams are listed (StreamLauncherItem), an episode's sources are listed
 * (StreamClickHandler), and the chosen one is resolved, cast, offered to the players or played in
 * the built-in player. The home fragment sets items and refreshes the adapter.
 */
public final class AdsManager extends RecyclerView.Adapter<AdsManager.AdsManagerCallback> {

    public final Context context;
    /** The same context, as the player helpers read it. */
    public final Context host;
    /**
     * The stored settings; the listeners read them as settingsManager, sessionManager, settings or
     * config.
     */
    public final SessionManager settingsManager;
    public final SessionManager sessionManager;
    public final SessionManager settings;
    public final SessionManager config;
    /** The signed-in user, whose downloads the rows show. */
    public final UserPrefs authManager;
    public final TokenPrefs tokenManager;
    public final AppRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public List<CastMediaRequest> items;
    /** The rewarded ads of the configured networks, loaded once the row is first bound. */
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideo rewardedVideo;
    /**
     * Set on the first bind and never cleared in this class, so ads load once per adapter.
     */
    public boolean adsInitialized;
    /** The countdown of the WebView ad page, while one runs. */
    public CountDownTimer adTimer;
    public boolean webViewLoaded;
    /** The resolver of the last host link tapped; each tap builds a new one. */
    public InterstitialLoader linkResolver;
    public InterstitialLoader interstitialLoader;

    /**
     * All four SessionManager fields and both contexts point to the single objects passed in, so
     * settings read through any name are the same.
     */
    public AdsManager(Context context, SessionManager settingsManager, UserPrefs authManager, TokenPrefs tokenManager, AppRepository repository) {
        this.context = context;
        this.host = context;
        this.settingsManager = settingsManager;
        this.sessionManager = settingsManager;
        this.settings = settingsManager;
        this.config = settingsManager;
        this.authManager = authManager;
        this.tokenManager = tokenManager;
        this.repository = repository;
    }

    @Override
    public AdsManagerCallback onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a new binding, not attached to parent, since RecyclerView attaches the
        // row itself.
        return new AdsManagerCallback(ContinueWatchingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(AdsManagerCallback holder, int position) {
        // Only the first bound row starts the ad loads. The flag is set whether or not they
        // succeed, so later binds never retry.
        if (!this.adsInitialized) {
            holder.loadRewardedAds();
            this.adsInitialized = true;
        }
        // items must be non-null here; getItemCount returns 0 for null, so binding only happens
        // after items is set.
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * One continue-watching row. The ad listeners report back through onAdWatched (also called
     * onAdCompleted, onAdDismissed and onRewardEarned), which plays the row's title.
     */
    public final class AdsManagerCallback extends RecyclerView.ViewHolder {
        /** Constants the ad callbacks read; they carry no state. */
        public static final int DEFAULT_INDEX = 0;
        public static final int CODE = 0;
        public static final int viewType = 0;
        public static final int selectedPosition = 0;
        public static final int slot = 0;

        public final ContinueWatchingBinding binding;
        /** The adapter; also read as manager, adsManager and fragment. */
        public final AdsManager outer;
        public final AdsManager manager;
        public final AdsManager adsManager;
        public final AdsManager fragment;

        public AdsManagerCallback(ContinueWatchingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.outer = AdsManager.this;
            this.manager = AdsManager.this;
            this.adsManager = AdsManager.this;
            this.fragment = AdsManager.this;
        }

        /**
         * The AdMob rewarded ad and, when AppLovin or Appnext is the rewarded network, its
         * rewarded ad.
         */
        public void loadRewardedAds() {
            // Appnext and AppLovin are picked by comparing the configured rewarded network with
            // string resources. The AppLovin ad also needs the context to be a BaseActivity;
            // otherwise it is not loaded.
            if (outer.context.getString(R.string.appnext).equals(outer.settingsManager.getSettings().getRewardedAdNetwork())) {
                outer.rewardedVideo = new RewardedVideo(outer.context, outer.settingsManager.getSettings().getAppnextPlacementId());
                outer.rewardedVideo.loadAd();
            }
            if (outer.context.getString(R.string.applovin).equals(outer.settingsManager.getSettings().getRewardedAdNetwork())
                    && outer.context instanceof BaseActivity) {
                outer.maxRewardedAd = MaxRewardedAd.getInstance(outer.settingsManager.getSettings().getApplovinRewardUnitId(), (BaseActivity) outer.context);
                outer.maxRewardedAd.loadAd();
            }
            // The AdMob ad is requested whatever network is configured, but only while no ad is
            // held and a unit id is set; the load callback is given this row.
            if (outer.rewardedAd == null && outer.settingsManager.getSettings().getAdmobRewardUnitId() != null) {
                RewardedAd.load(outer.context, outer.settingsManager.getSettings().getAdmobRewardUnitId(),
                        new AdRequest.Builder().build(), new RewardedAdLoadCallback2(this));
            }
        }

        /**
         * Fills the row from the history record and wires it: tapping the row goes to gate, and
         * the remove button goes to its own dialog listener with the row and request.
         */
        public void bind(CastMediaRequest request) {
            AppUtils.loadImage(outer.context, binding.image, request.getPosterPath());
            String title = request.getTitle();
            // Type "1" and "anime" mark an episode row: a seriesName of "Show" with a title of
            // "Pilot" shows "Show : Pilot"; other rows show the title alone.
            if ("1".equals(request.type) || "anime".equals(request.type)) {
                title = request.seriesName + " : " + request.getTitle();
            }
            binding.title.setText(title);
            // The progress layout is always hidden, whatever the row's stored position.
            binding.progressLayout.setVisibility(View.GONE);
            // Listeners are reset on each bind, so a recycled row always acts on the request it
            // now shows.
            binding.getRoot().setOnClickListener(v -> gate(request));
            binding.removeButton.setOnClickListener(new app.ui.callbacks.DialogClickListener(16, this, request));
        }

        /**
         * Premium users play at once. With watch-ads-to-unlock on, the watch-to-unlock sheet
         * offers the rewarded ad of the configured network (ads2 ActionClickListener), whose
         * listener calls onAdWatched. Otherwise the title plays.
         */
        public void gate(CastMediaRequest request) {
            // The title plays at once when the first check returns 1 or the watch-ads-to-unlock
            // setting is anything but 1; only otherwise is the sheet built.
            if (androidx.appcompat.app.p_2.b(outer.authManager) == 1
                    || outer.settingsManager.getSettings().getWatchAdsToUnlock() != 1) {
                play(request);
                return;
            }
            // A new dialog is built for each tap, so each sheet holds only this request.
            Dialog dialog = new Dialog(outer.context);
            // All later edits (the attribute copy, then the gravity, width and height) act on this
            // params object, which reaches the window only at setAttributes after show.
            WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.watch_to_unlock, false));
            CastQueueUtil.copyWindowAttributes(dialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new app.ads2.ActionClickListener(5, this, request, dialog));
            // Go pro closes the sheet before the premium dialog opens, so the two never stack.
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                dialog.dismiss();
                DialogHelper.showPremiumDialog(outer.context);
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 7));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        public void onAdWatched(CastMediaRequest request) {
            play(request);
        }

        public void onAdCompleted(CastMediaRequest request) {
            onAdWatched(request);
        }

        public void onAdDismissed(CastMediaRequest request) {
            onAdWatched(request);
        }

        public void onRewardEarned(CastMediaRequest request) {
            onAdWatched(request);
        }

        /**
         * A movie's streams come with its details; an episode's sources come with the episode.
         */
        public void play(CastMediaRequest request) {
            // The API key is read on each play, so a settings change applies to the next tap.
            String key = outer.settingsManager.getSettings().getApiKey();
            if ("1".equals(request.type) || "anime".equals(request.type)) {
                // Episode rows ask for the streams of request.episodeId. The slot that comes back
                // goes to the handler, and any error, including a network one, shows the no-stream
                // dialog instead.
                StreamClickHandler handler = new StreamClickHandler(this, request);
                RxHelper.observeOnMain(outer.repository.api.getEpisodeStreams(request.episodeId, key).subscribeOn(IoScheduler.IO))
                        .subscribe(new observers.ResultObserver<AdSlot>() {
                            @Override
                            public void onNext(AdSlot slot) {
                                handler.showSources(slot);
                            }

                            @Override
                            public void onError(Throwable e) {
                                DialogHelper.showNoStreamDialog(outer.context);
                            }
                        });
            } else {
                StreamLauncherItem launcher = new StreamLauncherItem(this, request);
                // Movie rows load the whole movie by id, since its streams are listed from its
                // videos.
                RxHelper.observeOnMain(outer.repository.getMovieById(request.getId()).subscribeOn(IoScheduler.IO))
                        .subscribe(new observers.ResultObserver<MediaItem2>() {
                            @Override
                            public void onNext(MediaItem2 movie) {
                                launcher.showStreams(movie);
                            }

                            @Override
                            public void onError(Throwable e) {
                                DialogHelper.showNoStreamDialog(outer.context);
                            }
                        });
            }
        }

        /**
         * Plays a movie link in the built-in player, from the position stored with the row.
         */
        public static void playMovieStream(AdsManagerCallback callback, MediaItem2 movie, int position, CastMediaRequest request, String url) {
            // The video is looked up again by the picked position. An out-of-range position or no
            // videos leaves video null, and the server, HLS flag and DRM fields then fall back to
            // null or 0. With 2 videos, position 1 uses the second, and position 2 uses none.
            ContentState video = movie.getVideos() != null && position < movie.getVideos().size() ? movie.getVideos().get(position) : null;
            // Movie playback uses type "0", the row's stored position as the resume point when a
            // request is given, and the movie's own ids and artwork.
            PlaybackRequest playback = PlaybackRequest.create(movie.getId(), null, video != null ? video.getServer() : null, "0", movie.getTitle(), url,
                    movie.getPosterPath(), null, null, null, null, null, null, null, request != null ? request.position : null, null, movie.getPremium(),
                    video != null ? video.getHls() : 0, movie.getExternalId(), movie.getBackdropPath(), null, null, null, movie.getGenre(),
                    movie.getVoteAverage(), video != null ? video.getDrmUuid() : null, video != null ? video.getDrmLicenceUri() : null,
                    video != null ? video.getDrm() : 0);
            // The movie goes into the intent too, so the player receives its details alongside the
            // request.
            callback.launchPlayer(playback, movie);
        }

        /**
         * Identical to playMovieStream, as are launchStream and the MediaItem2 playStream below;
         * callers may use any of them.
         */
        public static void playMedia(AdsManagerCallback callback, MediaItem2 movie, int position, CastMediaRequest request, String url) {
            playMovieStream(callback, movie, position, request, url);
        }

        public static void launchStream(AdsManagerCallback callback, MediaItem2 movie, int position, CastMediaRequest request, String url) {
            playMovieStream(callback, movie, position, request, url);
        }

        public static void playStream(AdsManagerCallback callback, MediaItem2 movie, int position, CastMediaRequest request, String url) {
            playMovieStream(callback, movie, position, request, url);
        }

        /**
         * Plays a source of the slot's first episode in the built-in player, as the row's episode.
         */
        public static void startStream(AdsManagerCallback callback, AdSlot slot, CastMediaRequest request, int index, String url) {
            // The slot must hold at least one episode, or get(0) throws; only that first episode
            // is played.
            Episode episode = slot.getEpisodes().get(0);
            // An out-of-range source index gives a null source, so the server stays null and the
            // HLS and DRM fields fall back to 0, as for movies.
            EpisodeSource source = episode.getSources() != null && index < episode.getSources().size() ? episode.getSources().get(index) : null;
            // The series id, type, season values and series name come from the history row. The
            // episode id, number, name and getTmdbId value come from the fetched episode, and the
            // row's poster path fills both image slots.
            PlaybackRequest playback = PlaybackRequest.create(request.serieId, null, source != null ? source.getServer() : null, request.type,
                    request.getTitle(), url, request.getPosterPath(), null, episode.getId(), request.seasonNumber, episode.getEpisodeNumber(),
                    request.seasonId, episode.getName(), request.seasonNumber, request.position, episode.getTmdbId(), null,
                    source != null ? source.getHls() : 0, null, request.getPosterPath(), null, null, request.seriesName, null, 0f,
                    source != null ? source.getDrmUuid() : null, source != null ? source.getDrmLicenceUri() : null, source != null ? source.getDrm() : 0);
            // No movie is passed, so an episode's intent carries only the playback request.
            callback.launchPlayer(playback, null);
        }

        /**
         * Same as startStream, as are the four overloads that follow.
         */
        public static void playAdSlot(AdsManagerCallback callback, AdSlot slot, CastMediaRequest request, int index, String url) {
            startStream(callback, slot, request, index, url);
        }

        public static void playQuality(AdsManagerCallback callback, AdSlot slot, CastMediaRequest request, int index, String url) {
            startStream(callback, slot, request, index, url);
        }

        public static void playStream(AdsManagerCallback callback, AdSlot slot, CastMediaRequest request, int index, String url) {
            startStream(callback, slot, request, index, url);
        }

        public static void startPlayback(AdsManagerCallback callback, AdSlot slot, CastMediaRequest request, int index, String url) {
            startStream(callback, slot, request, index, url);
        }

        public static void playSourceStream(AdsManagerCallback callback, AdSlot slot, CastMediaRequest request, int index, String url) {
            startStream(callback, slot, request, index, url);
        }

        /**
         * Offers a movie link to the cast device in the cast queue menu (CastMenuItemListener):
         * play now, play next, add to the queue or the web video caster.
         */
        public static void castItem(AdsManagerCallback callback, CastSession session, String url, MediaItem2 movie) {
            // Without a session or a remote client, the user only sees a toast and nothing is
            // queued.
            RemoteMediaClient remoteMediaClient = session != null ? session.getRemoteMediaClient() : null;
            if (remoteMediaClient == null) {
                Toast.makeText(callback.outer.context, "No cast device", Toast.LENGTH_SHORT).show();
                return;
            }
            // The movie is sent as a buffered stream of movie type, titled with the movie title.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, movie.getTitle());
            // Only a non-null poster path becomes a cast image, and the path is parsed as it is.
            if (movie.getPosterPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(movie.getPosterPath())));
            }
            MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            CastQueueState queueState = CastQueueState.getInstance(callback.outer.context);
            PopupMenu popupMenu = new PopupMenu(callback.outer.context, callback.binding.getRoot());
            // A detached or empty queue gets the detached menu; otherwise the full queue menu
            // shows, anchored on the row.
            popupMenu.getMenuInflater().inflate(queueState.detached || queueState.getCount() == 0
                    ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new CastMenuItemListener(callback, mediaInfo, remoteMediaClient, url, movie));
            popupMenu.show();
        }

        public static void castStream(AdsManagerCallback callback, CastSession session, String url, MediaItem2 movie) {
            castItem(callback, session, url, movie);
        }

        /**
         * Sends the slot's first episode to the cast device, titled as the history row.
         */
        public static void castEpisode(AdsManagerCallback callback, AdSlot slot, String url, CastSession session, CastMediaRequest request) {
            RemoteMediaClient remoteMediaClient = session != null ? session.getRemoteMediaClient() : null;
            if (remoteMediaClient == null) {
                Toast.makeText(callback.outer.context, "No cast device", Toast.LENGTH_SHORT).show();
                return;
            }
            // As in startStream, only the slot's first episode is cast.
            Episode episode = slot.getEpisodes().get(0);
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            // A seriesName of "Show" and an episode name of "Pilot" give the title "Show : Pilot",
            // with the series name alone as the subtitle; the still image is added only when
            // present.
            metadata.putString(MediaMetadata.KEY_TITLE, request.seriesName + " : " + episode.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, request.seriesName);
            if (episode.getStillPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(episode.getStillPath())));
            }
            MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            // Loads a one-item queue that starts at index 0 with autoplay, so the episode replaces
            // the receiver's queue and starts at once, with no menu offered, unlike castItem.
            remoteMediaClient.queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build()}, 0, 0, null);
        }

        public void launchPlayer(PlaybackRequest playback, MediaItem2 movie) {
            Intent intent = new Intent(outer.context, EasyPlexMainPlayer.class);
            // The request goes under easyplex_media_key. The movie extra is added only for movie
            // playback, so episode intents lack it.
            intent.putExtra("easyplex_media_key", playback);
            if (movie != null) {
                intent.putExtra("movie", movie);
            }
            outer.context.startActivity(intent);
        }

        /**
         * A movie's streams of one history row: the chosen one goes to ChoiceClickListener, which
         * opens the embed page, resolves the host, casts, offers the players or plays it.
         */
        public final class StreamLauncherItem {
            public final AdsManagerCallback outer;
            public final AdsManagerCallback parent;
            public final CastMediaRequest item;

            public StreamLauncherItem(AdsManagerCallback outer, CastMediaRequest item) {
                this.outer = outer;
                this.parent = outer;
                this.item = item;
            }

            public void showStreams(MediaItem2 movie) {
                // A null or empty video list shows the no-stream dialog instead of an empty
                // picker.
                if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
                    DialogHelper.showNoStreamDialog(outer.outer.context);
                    return;
                }
                // The names are the servers in video order, so the index the dialog reports is a
                // valid index into getVideos for the listener.
                CharSequence[] names = new CharSequence[movie.getVideos().size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = movie.getVideos().get(i).getServer();
                }
                // The CastSession obtained here is fixed for this picker; the listener receives it
                // along with the movie and the row.
                CastSession session = androidx.datastore.preferences.protobuf.e_2.b(outer.outer.context);
                AlertDialog.Builder builder = new AlertDialog.Builder(outer.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.source_quality);
                builder.setCancelable(true);
                builder.setItems(names, new dialog.ChoiceClickListener(this, movie, session, item));
                builder.show();
            }
        }

        /**
         * An episode's sources of one history row: the chosen one goes to
         * StreamOptionClickListener, and a resolved host link comes back to QualityPickerCallback
         * with this handler.
         */
        public final class StreamClickHandler {
            public final AdsManagerCallback outer;
            public final AdsManagerCallback callback;
            public final AdsManagerCallback host;
            public final CastMediaRequest request;

            public StreamClickHandler(AdsManagerCallback outer, CastMediaRequest request) {
                this.outer = outer;
                this.callback = outer;
                this.host = outer;
                this.request = request;
            }

            public void showSources(AdSlot slot) {
                // These are the first episode's sources in order, so the picked index matches the
                // index that startStream looks up again.
                List<EpisodeSource> sources = slot.getEpisodes().get(0).getSources();
                // Null or empty sources show the episode variant of the no-stream dialog.
                if (sources == null || sources.isEmpty()) {
                    DialogHelper.showNoStreamEpisodeDialog(outer.outer.context);
                    return;
                }
                CharSequence[] names = new CharSequence[sources.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = sources.get(i).getServer();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(outer.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.source_quality);
                builder.setCancelable(true);
                builder.setItems(names, new StreamOptionClickListener(this, slot, request, 1));
                builder.show();
            }
        }
    }
}
