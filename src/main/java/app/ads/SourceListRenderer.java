package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.MyListButtonBinding;
import app.movie.model.MovieItem;
import app.ui.AppSettings;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.callbacks.MultiCallbackListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogDismissListener;
import castqueue.CastQueueState;
import content.ContentState;
import disposable.CompositeDisposable;
import download.PlaybackRequest;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import list.InterstitialLoader;
import media.MediaGroup;
import model.Episode;
import model.EpisodeSource;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import quality.QualityOption;
import repository.AppRepository;
import rxutil.RxHelper;
import schedulers.IoScheduler;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * Adapter for the featured row. Each row shows a featured title with a play button and a My List
 * button. Play fetches the title's details by its type and runs them through the premium,
 * countdown and rewarded-ad gates (SerieLoadObserver, AnimeLoadObserver), which then call the
 * holder's play methods: an embed page, a host link resolved first, the cast device, the player
 * chooser sheet or the built-in player.
 */
public final class SourceListRenderer extends RecyclerView.Adapter<SourceListRenderer.SourceListHolder> {

    public final Context context;
    /**
     * The stored settings. The listeners read them as settingsManager, sessionManager, settings,
     * appSettings or settingsProvider; all are this one store.
     */
    public final SessionManager settingsManager;
    public final SessionManager sessionManager;
    public final SessionManager settings;
    public final SessionManager appSettings;
    public final SessionManager settingsProvider;
    /** The signed-in subscription, read by the premium gate (p_2.b). */
    public final UserPrefs authManager;
    public final TokenPrefs tokenManager;
    /** The backend side; the watchlist calls read it as mediaRepository or adRepository too. */
    public final AppRepository repository;
    public final AppRepository mediaRepository;
    public final AppRepository adRepository;
    public final AppRepository appRepository;
    /** The background history writes, disposed with the adapter's owner. */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PlaybackHelper playbackHelper = new PlaybackHelper();

    public List<MovieItem> items;
    /** The last request the built-in player was started with. */
    public PlaybackRequest mediaKey;
    /** Passed on as the request's series name; null unless the owner sets it. */
    public String playerConfig;
    public String streamId;
    /** The history row of the last title played, saved in the background. */
    public CastMediaRequest currentMedia;
    /** The countdown of the WebView ad page, while one runs. */
    public CountDownTimer timer;
    /** Set once the ad page has loaded in the running countdown. */
    public boolean webViewLoaded;
    public MaxRewardedAd applovinAd;
    public RewardedAd adMobRewardedAd;
    public boolean adsInitialized;

    public SourceListRenderer(Context context, SessionManager settingsManager, UserPrefs authManager,
            TokenPrefs tokenManager, AppRepository repository) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.sessionManager = settingsManager;
        this.settings = settingsManager;
        this.appSettings = settingsManager;
        this.settingsProvider = settingsManager;
        this.authManager = authManager;
        this.tokenManager = tokenManager;
        this.repository = repository;
        this.mediaRepository = repository;
        this.adRepository = repository;
        this.appRepository = repository;
    }

    @Override
    public SourceListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SourceListHolder(MyListButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SourceListHolder holder, int position) {
        if (!this.adsInitialized) {
            loadRewardedAds();
            this.adsInitialized = true;
        }
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Loads the AppLovin rewarded ad when it is the rewarded network, and the AdMob one whatever
     * the network, so that the reward branches of SourceOptionClickListener find one ready.
     */
    public void loadRewardedAds() {
        String network = this.settingsManager.getSettings().getRewardedNetwork();
        if (this.context.getString(R.string.applovin).equals(network) && this.context instanceof BaseActivity) {
            this.applovinAd = MaxRewardedAd.getInstance(this.settingsManager.getSettings().getApplovinRewardUnitId(), (BaseActivity) this.context);
            this.applovinAd.loadAd();
        }
        if (this.adMobRewardedAd == null && this.settingsManager.getSettings().getAdmobRewardUnitId() != null) {
            RewardedAd.load(this.context, this.settingsManager.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    SourceListRenderer.this.adMobRewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    SourceListRenderer.this.adMobRewardedAd = rewardedAd;
                }
            });
        }
    }

    /**
     * What a premium play does first: a countdown of the ad page that may still run is cancelled,
     * so it can't start the title a second time when it ends.
     */
    public final class PlaybackHelper {
        public void prepare() {
            if (SourceListRenderer.this.timer != null) {
                SourceListRenderer.this.timer.cancel();
                SourceListRenderer.this.timer = null;
            }
            SourceListRenderer.this.webViewLoaded = false;
        }
    }

    /**
     * One featured row. The listener classes reach the adapter through outer (also read as
     * renderer and controller) and call the play methods below.
     */
    public final class SourceListHolder extends RecyclerView.ViewHolder {
        /** Constants the ad callbacks read; they carry no state. */
        public static final int DEFAULT_INDEX = 0;
        public static final int UNSET_VALUE = -1;
        public static final int CODE = 0;
        public static final int viewType = 0;
        public static final int flags = 0;

        public final MyListButtonBinding binding;
        public final SourceListRenderer outer;
        public final SourceListRenderer renderer;
        public final SourceListRenderer controller;
        /** Whether this row's title is on the user's list, as the server last answered. */
        public boolean inMyList;

        public SourceListHolder(MyListButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.outer = SourceListRenderer.this;
            this.renderer = SourceListRenderer.this;
            this.controller = SourceListRenderer.this;
        }

        public SourceListRenderer adapter() {
            return this.outer;
        }

        public void bind(MovieItem item) {
            AppUtils.loadImage(outer.context, binding.image, item.getPosterPath());
            binding.title.setText(item.getTitle());
            binding.playButton.setOnClickListener(v -> playFeatured(item));
            binding.myListButton.setOnClickListener(v -> new ItemActionClickListener(this, item, inMyList ? 1 : 0).onClick(v));
            binding.root.setOnClickListener(v -> openFeatured(item));
            // The My List state is asked for signed-in users only; the answer sets icon and label.
            if (outer.authManager.loadSubscription().getId() != null && item.getFeaturedId() != null) {
                RxHelper.observeOnMain(outer.repository.api.getMovieFavorite(String.valueOf(item.getFeaturedId())).subscribeOn(IoScheduler.IO)).subscribe(new MyListObserver(this));
            }
        }

        /**
         * A custom link opens in the browser; otherwise the details screen of the title's type.
         */
        public void openFeatured(MovieItem item) {
            if (item.getCustomLink() != null && !item.getCustomLink().isEmpty()) {
                outer.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getCustomLink())));
                return;
            }
            String id = String.valueOf(item.getFeaturedId());
            if ("movie".equals(item.getType())) {
                RxHelper.observeOnMain(outer.repository.getMovieById(id).subscribeOn(IoScheduler.IO)).subscribe(new MovieDetailsObserver(this));
            } else {
                RxHelper.observeOnMain(outer.repository.getDetails(id).subscribeOn(IoScheduler.IO)).subscribe(new SerieDetailsLauncher(this));
            }
        }

        /**
         * Fetches the title's details and passes them through the gate of its type.
         */
        public void playFeatured(MovieItem item) {
            String id = String.valueOf(item.getFeaturedId());
            String type = item.getType() != null ? item.getType() : "movie";
            switch (type) {
                case "serie":
                    RxHelper.observeOnMain(outer.repository.getSerieById(id).subscribeOn(IoScheduler.IO)).subscribe(new SerieLoadObserver(this));
                    break;
                case "anime":
                    RxHelper.observeOnMain(outer.repository.getAnimeById(id).subscribeOn(IoScheduler.IO)).subscribe(new AnimeLoadObserver(this));
                    break;
                default:
                    Observable<MediaItem2> details = "streaming".equals(type)
                            ? outer.repository.api.details(id, outer.settingsManager.getSettings().getApiKey())
                            : outer.repository.getMovieById(id);
                    RxHelper.observeOnMain(details.subscribeOn(IoScheduler.IO)).subscribe(new observers.ResultObserver<MediaItem2>() {
                        @Override
                        public void onNext(MediaItem2 media) {
                            gate(media, type);
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogHelper.showNoStreamDialog(outer.context);
                        }
                    });
                    break;
            }
        }

        /**
         * The gate of a movie or a channel, as SerieLoadObserver runs it for a series: premium
         * users and free titles play, a free title behind the watch-ads setting shows the
         * rewarded ad first, and any other premium title asks for a subscription.
         */
        public void gate(MediaItem2 media, String type) {
            if (media.getVideos() == null || media.getVideos().isEmpty()) {
                DialogHelper.showNoStreamDialog(outer.context);
                return;
            }
            int premiumUser = androidx.appcompat.app.p_2.b(outer.authManager);
            if (premiumUser == 1) {
                outer.playbackHelper.prepare();
                play(media, type);
            } else if (outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1) {
                showRewardedAd(media, this, type);
            } else if (media.getPremium() == 0) {
                play(media, type);
            } else {
                DialogHelper.showPremiumDialog(outer.context);
            }
        }

        /**
         * Plays the title by its type, as the ad listeners do once the reward is granted.
         */
        public void play(MediaItem2 media, String type) {
            switch (type) {
                case "streaming":
                    playStream(media);
                    break;
                case "anime":
                    playAnime(media);
                    break;
                case "serie":
                    playSerie(media);
                    break;
                default:
                    playMovie(media);
                    break;
            }
        }

        /**
         * Shows the watch-to-unlock sheet: its button plays the configured rewarded ad
         * (SourceOptionClickListener type 1), whose listener then plays the title by type.
         */
        public static void showRewardedAd(MediaItem2 media, SourceListHolder holder, String type) {
            SourceListRenderer renderer = holder.outer;
            Dialog dialog = new Dialog(renderer.context);
            WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.watch_to_unlock, false));
            CastQueueUtil.copyWindowAttributes(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new SourceOptionClickListener(holder, media, type, dialog, 1));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                dialog.dismiss();
                DialogHelper.showPremiumDialog(renderer.context);
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 7));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /** The first episode of the first season; the series' sources are that episode's. */
        public Episode firstEpisode(MediaItem2 serie) {
            return ((MediaGroup) serie.getSeasons().get(0)).getEpisodes().get(0);
        }

        /**
         * With quality selection 1 the first episode's sources are listed for the built-in
         * player; otherwise one source is chosen and played by its kind.
         */
        public void playSerie(MediaItem2 serie) {
            if (outer.settingsManager.getSettings().getQualitySelection() == 1) {
                new StreamChoiceHandler(this, serie).show();
                return;
            }
            chooseSource(serie, firstEpisode(serie).getVideos().size(), index -> playEpisodeSource(serie, index, "1"));
        }

        public void playAnime(MediaItem2 serie) {
            chooseSource(serie, firstEpisode(serie).getVideos().size(), index -> playEpisodeSource(serie, index, "anime"));
        }

        public void playMovie(MediaItem2 movie) {
            chooseSource(movie, movie.getVideos().size(), index -> playMovieSource(movie, index));
        }

        /**
         * A live channel: its link is resolved when the host needs it, and the result goes to the
         * cast-or-play choice of CastChoiceHandler.
         */
        public void playStream(MediaItem2 stream) {
            chooseSource(stream, stream.getVideos().size(), index -> {
                ContentState video = stream.getVideos().get(index);
                storeHeaders(video.getHeader(), video.getUserAgent());
                CastChoiceHandler handler = new CastChoiceHandler(this, stream, androidx.datastore.preferences.protobuf.e_2.b(outer.context));
                if (video.getEmbed() == 1) {
                    openEmbed(video.getLink());
                } else if (video.getSupportedHosts() == 1) {
                    resolve(video.getLink(), handler);
                } else {
                    handler.onSuccess(singleOption(video.getServer(), video.getLink()), false);
                }
            });
        }

        /**
         * With several sources and the server dialog on, the user picks one; otherwise the first
         * plays.
         */
        public void chooseSource(MediaItem2 media, int count, SourceChoice choice) {
            if (count == 0) {
                DialogHelper.showNoStreamDialog(outer.context);
            } else if (count > 1 && outer.settingsManager.getSettings().getServerDialogSelection() == 1) {
                CharSequence[] names = new CharSequence[count];
                for (int i = 0; i < count; i++) {
                    names[i] = sourceName(media, i);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.source_quality);
                builder.setCancelable(true);
                builder.setItems(names, (dialog, which) -> choice.choose(which));
                builder.show();
            } else {
                choice.choose(0);
            }
        }

        private String sourceName(MediaItem2 media, int index) {
            if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
                return firstEpisode(media).getVideos().get(index).getServer();
            }
            return media.getVideos().get(index).getServer();
        }

        /**
         * One source of the series' first episode: embed page, host resolving (SourcePickCallback
         * for anime, SourcePickAltCallback for series), cast, the player chooser or the built-in
         * player.
         */
        public void playEpisodeSource(MediaItem2 serie, int index, String type) {
            Episode episode = firstEpisode(serie);
            MediaGroup season = (MediaGroup) serie.getSeasons().get(0);
            EpisodeSource source = episode.getVideos().get(index);
            storeHeaders(source.getHeader(), source.getUserAgent());
            CastSession session = androidx.datastore.preferences.protobuf.e_2.b(outer.context);
            Integer seasonNumber = toInteger(season.getSeasonNumber());
            if (source.getEmbed() == 1) {
                openEmbed(source.getLink());
            } else if (source.getSupportedHosts() == 1) {
                if ("anime".equals(type)) {
                    resolve(source.getLink(), new SourcePickCallback(this, session, serie, index, season.getSeasonId(), season.getName(), seasonNumber,
                            serie.getPosterPath(), serie.getBackdropPath(), serie.getName(), serie.getOverview(), serie.getReleaseDate(), serie.getGenre(),
                            serie.getExternalId(), episode.getSkipRecapStartIn(), episode.getHasRecap(), serie.getVoteAverage()));
                } else {
                    resolve(source.getLink(), new SourcePickAltCallback(this, session, serie, String.valueOf(episode.getId()), season.getSeasonId(), index, season.getName(),
                            seasonNumber, serie.getPosterPath(), serie.getBackdropPath(), serie.getName(), serie.getOverview(), serie.getReleaseDate(), serie.getGenre(),
                            source.getPosition(), serie.getExternalId(), episode.getSkipRecapStartIn(), episode.getHasRecap(), serie.getVoteAverage(), episode.getName(),
                            episode.getStillPath(), seasonNumber != null ? seasonNumber : 0));
                }
            } else if (session != null && session.isConnected()) {
                castEpisode(episode, session, source.getLink(), serie);
            } else if (outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                Dialog dialog = new Dialog(outer.context);
                WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                CastQueueUtil.copyWindowAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new LinkClickListener(this, serie, index, dialog, 1));
                ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new LinkClickListener(this, serie, index, dialog, 1));
                ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new LinkClickListener(this, serie, index, dialog, 1));
                ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new LinkClickListener(this, serie, index, dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 7));
            } else {
                outer.mediaKey = PlaybackRequest.create(serie.getId(), null, source.getServer(), type, serie.getName(), source.getLink(), serie.getPosterPath(), null,
                        episode.getId(), season.getName(), episode.getEpisodeNumber(), season.getSeasonId(), episode.getName(), season.getSeasonNumber(), source.getPosition(),
                        episode.getTmdbId(), serie.getPremium(), source.getHls(), serie.getExternalId(), serie.getBackdropPath(), episode.getSkipRecapStartIn(),
                        episode.getHasRecap(), outer.playerConfig, serie.getGenre(), serie.getVoteAverage(), source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
                launchPlayer(serie);
            }
        }

        /**
         * One source of a movie: embed page, host resolving, or the cast-chooser-player choice of
         * StreamSourceDialogClickListener.
         */
        public void playMovieSource(MediaItem2 movie, int index) {
            ContentState video = movie.getVideos().get(index);
            storeHeaders(video.getHeader(), video.getUserAgent());
            ItemActionHolder handler = new ItemActionHolder(this, movie, video, index);
            if (video.getEmbed() == 1) {
                openEmbed(video.getLink());
            } else if (video.getSupportedHosts() == 1) {
                resolve(video.getLink(), handler);
            } else {
                handler.onSuccess(singleOption(video.getServer(), video.getLink()), false);
            }
        }

        /**
         * The link's own server and url as the one quality of a link that needs no resolving.
         */
        public ArrayList<QualityOption> singleOption(String server, String url) {
            QualityOption option = new QualityOption();
            option.quality = server;
            option.url = url;
            ArrayList<QualityOption> options = new ArrayList<>();
            options.add(option);
            return options;
        }

        public void resolve(String link, InterstitialLoader.ItemActionHolder callback) {
            InterstitialLoader loader = new InterstitialLoader(outer.context);
            if (outer.settingsManager.getSettings().getHostsApiKey() != null) {
                InterstitialLoader.apiKey = outer.settingsManager.getSettings().getHostsApiKey();
            }
            InterstitialLoader.serverUrl = AppSettings.serverUrl;
            loader.listener = callback;
            loader.resolve(link);
        }

        /** A non-empty header or user agent of the chosen source replaces the stored one. */
        public void storeHeaders(String header, String userAgent) {
            if (header != null && !header.isEmpty()) {
                AppSettings.header = header;
            }
            if (userAgent != null && !userAgent.isEmpty()) {
                AppSettings.userAgent = userAgent;
            }
        }

        public void openEmbed(String link) {
            Intent intent = new Intent(outer.context, EmbedActivity.class);
            intent.putExtra("link", link);
            outer.context.startActivity(intent);
        }

        /**
         * The player chooser sheet for one movie source, as a tap in the source list opens it.
         */
        public void showPlayerChooser(String server, MediaItem2 movie, ContentState video, String link) {
            new StreamSourceDialogClickListener(new ItemActionHolder(this, movie, video, 0), movie, singleOption(server, link), video, 0).onClick(null, 0);
        }

        /**
         * Starts the built-in player with the request stored in mediaKey and saves the title in
         * the watch history in the background.
         */
        public void launchPlayer(MediaItem2 media) {
            Intent intent = new Intent(outer.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", outer.mediaKey);
            intent.putExtra("movie", media);
            outer.context.startActivity(intent);
            outer.currentMedia = new CastMediaRequest(media.getId(), media.getTmdbId(), media.getPosterPath(), media.getName() != null ? media.getName() : media.getTitle(), media.getBackdropPath(), outer.mediaKey.getUrl());
            outer.currentMedia.type = media.getType();
            if (outer.authManager.loadSubscription().getId() != null) {
                outer.currentMedia.userId = String.valueOf(outer.authManager.loadSubscription().getId());
            }
            outer.disposables.add(Completable.fromAction(new ActionRunnable(this, 0)).subscribeOn(IoScheduler.database).subscribe(() -> { }, Throwable::printStackTrace)::dispose);
        }

        /**
         * Plays a movie or channel link in the built-in player.
         */
        public static void startStream(SourceListHolder holder, MediaItem2 movie, String url, String quality, int index) {
            SourceListRenderer renderer = holder.outer;
            ContentState video = movie.getVideos() != null && index < movie.getVideos().size() ? movie.getVideos().get(index) : null;
            renderer.mediaKey = PlaybackRequest.create(movie.getId(), null, quality, movie.getType() != null ? movie.getType() : "0", movie.getTitle(), url,
                    movie.getPosterPath(), null, null, null, null, null, null, null, null, null, movie.getPremium(), video != null ? video.getHls() : 0,
                    movie.getExternalId(), movie.getBackdropPath(), null, null, renderer.playerConfig, movie.getGenre(), movie.getVoteAverage(),
                    video != null ? video.getDrmUuid() : null, video != null ? video.getDrmLicenceUri() : null, video != null ? video.getDrm() : 0);
            holder.launchPlayer(movie);
        }

        public static void playWithQuality(SourceListHolder holder, MediaItem2 movie, String url, String quality, int position) {
            startStream(holder, movie, url, quality, position);
        }

        /**
         * Sends a series episode to the cast device, through the play-now / queue popup.
         */
        public void castEpisode(Episode episode, CastSession session, String url, MediaItem2 serie) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, serie.getName() + " : " + episode.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, serie.getName());
            if (episode.getStillPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(episode.getStillPath())));
            }
            castMedia(session, new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build());
        }

        /**
         * Sends a movie or channel link to the cast device.
         */
        public void startCastPlayback(CastSession session, MediaItem2 movie, String url) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, movie.getTitle());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, movie.getGenre());
            if (movie.getPosterPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(movie.getPosterPath())));
            }
            castMedia(session, new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build());
        }

        public void castVideo(MediaItem2 movie, String url) {
            startCastPlayback(androidx.datastore.preferences.protobuf.e_2.b(outer.context), movie, url);
        }

        private void castMedia(CastSession session, MediaInfo mediaInfo) {
            RemoteMediaClient remoteMediaClient = session != null ? session.getRemoteMediaClient() : null;
            if (remoteMediaClient == null) {
                Toast.makeText(outer.context, "No cast device", Toast.LENGTH_SHORT).show();
                return;
            }
            CastQueueState queueState = CastQueueState.getInstance(outer.context);
            PopupMenu popup = new PopupMenu(outer.context, binding.playButton);
            int menuRes = !queueState.detached && queueState.getCount() != 0 ? R.menu.popup_add_to_queue : R.menu.detached_popup_add_to_queue;
            popup.getMenuInflater().inflate(menuRes, popup.getMenu());
            popup.setOnMenuItemClickListener(new MultiCallbackListener(0, this, mediaInfo, remoteMediaClient));
            popup.show();
        }

        private Integer toInteger(String value) {
            try {
                return value != null ? Integer.valueOf(value) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * The resolved links of a channel: the user picks a quality when there are several, then
         * CastDialogClickListener casts it, offers the players or starts the built-in player.
         */
        public final class CastChoiceHandler implements InterstitialLoader.ItemActionHolder {
            public final SourceListHolder holder;
            public final SourceListHolder host;
            public final SourceListHolder outerHost;
            public final MediaItem2 media;
            public final CastSession castSession;

            public CastChoiceHandler(SourceListHolder holder, MediaItem2 media, CastSession castSession) {
                this.holder = holder;
                this.host = holder;
                this.outerHost = holder;
                this.media = media;
                this.castSession = castSession;
            }

            public SourceListHolder owner() {
                return this.holder;
            }

            @Override
            public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
                if (qualities == null || qualities.isEmpty()) {
                    Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The arguments follow PlaybackRequest.create: server, type, title, poster, ...,
                // vote average and DRM of the channel's first source.
                ContentState video = media.getVideos().get(0);
                CastDialogClickListener listener = new CastDialogClickListener(this, castSession, media, qualities, qualities.get(0).quality, "streaming",
                        media.getTitle(), media.getPosterPath(), null, null, null, null, null, null, null, video.getHls(), media.getBackdropPath(), null, null,
                        media.getVoteAverage(), video.getDrmUuid(), video.getDrmLicenceUri(), video.getDrm());
                if (multipleQualities) {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).quality;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    builder.setItems(labels, listener);
                    builder.show();
                } else {
                    listener.onClick(null, 0);
                }
            }

            @Override
            public void onError() {
                Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The resolved links of a movie source: a quality is picked when there are several, then
         * StreamSourceDialogClickListener casts, offers the players or plays it.
         */
        public final class ItemActionHolder implements InterstitialLoader.ItemActionHolder {
            public final SourceListHolder holder;
            public final SourceListHolder host;
            public final SourceListHolder outerHost;
            public final MediaItem2 movie;
            public final ContentState linkProvider;
            public final int index;

            public ItemActionHolder(SourceListHolder holder, MediaItem2 movie, ContentState linkProvider, int index) {
                this.holder = holder;
                this.host = holder;
                this.outerHost = holder;
                this.movie = movie;
                this.linkProvider = linkProvider;
                this.index = index;
            }

            @Override
            public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
                if (qualities == null || qualities.isEmpty()) {
                    Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
                    return;
                }
                StreamSourceDialogClickListener listener = new StreamSourceDialogClickListener(this, movie, qualities, linkProvider, index);
                if (multipleQualities) {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).quality;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    builder.setItems(labels, listener);
                    builder.show();
                } else {
                    listener.onClick(null, 0);
                }
            }

            @Override
            public void onError() {
                Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The sources of a series' first episode as a list to pick from; the pick starts the
         * built-in player (PlayerLaunchListener).
         */
        public final class StreamChoiceHandler {
            public final SourceListHolder host;
            public final MediaItem2 serie;

            public StreamChoiceHandler(SourceListHolder host, MediaItem2 serie) {
                this.host = host;
                this.serie = serie;
            }

            public void show() {
                Episode episode = firstEpisode(serie);
                MediaGroup season = (MediaGroup) serie.getSeasons().get(0);
                ArrayList<QualityOption> options = new ArrayList<>();
                CharSequence[] labels = new CharSequence[episode.getVideos().size()];
                for (int i = 0; i < episode.getVideos().size(); i++) {
                    EpisodeSource source = episode.getVideos().get(i);
                    options.addAll(singleOption(source.getServer(), source.getLink()));
                    labels[i] = source.getServer();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(host.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.source_quality);
                builder.setCancelable(true);
                // The arguments follow PlaybackRequest.create, from the server name to the rating.
                builder.setItems(labels, new PlayerLaunchListener(this, serie, episode.getVideos().get(0).getServer(), "1", serie.getName(), options,
                        serie.getPosterPath(), episode.getId(), season.getName(), episode.getEpisodeNumber(), season.getSeasonId(), episode.getName(),
                        season.getSeasonNumber(), episode.getTmdbId(), episode.getVideos().get(0).getHls(), serie.getBackdropPath(),
                        episode.getSkipRecapStartIn(), episode.getHasRecap(), serie.getVoteAverage()));
                builder.show();
            }
        }
    }

    /** The source a user picked, by its index. */
    public interface SourceChoice {
        void choose(int index);
    }
}
