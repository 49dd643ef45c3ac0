/*
 * Binds search results to rows and turns a play tap into playback. submit stores the context,
 * repositories and settings, starts the rewarded ad loads and rebinds every row. Each
 * MovieListHolder gates the tap, picks a source through choose, and sends it to the embed page,
 * the host resolver, the cast device, the player chooser or the built-in player. The adapter's
 * fields are state shared by all rows: the rewarded ads are spent and reloaded across rows, and
 * mediaKey must be set before launchPlayer reads it.
 */
package app.search.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SearchResultBinding;
import app.download.ActionListener;
import app.ui.AppSettings;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogDismissListener;
import content.ContentState;
import download.PlaybackRequest;
import list.InterstitialLoader;
import media.MediaGroup;
import model.Episode;
import model.EpisodeSource;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import quality.QualityOption;
import repository.AdRepository;
import repository.AppRepository;
import serie.CastMediaRequest;
import serie.MediaItem2;

import io.reactivex.rxjava3.core.Completable;
import schedulers.IoScheduler;

/**
 * Adapter of the search results. A row opens the title's details; its play button passes the
 * title through the premium and rewarded-ad gate (RewardedAdListener for AppLovin, ActionListener
 * for AdMob), then plays one of its sources: the embed page, a host link resolved first
 * (ItemHolder), the cast device, the player chooser sheet or the built-in player.
 */
public final class MovieListRenderer extends RecyclerView.Adapter<MovieListRenderer.MovieListHolder> {

    /**
     * The screen the list lives in; the AppLovin load and the AdMob show happen only when it is a
     * BaseActivity.
     */
    public Context context;
    /** The stored settings; also read as settingsManager. */
    public SessionManager sessionManager;
    public SessionManager settingsManager;
    /**
     * settingsManager and settings hold the same SessionManager as sessionManager; submit sets all
     * three, so they agree after each submit.
     */
    public SessionManager settings;
    /**
     * Read for the user's subscription: the premium gate is computed from it, and its id becomes
     * the history row's user id in launchPlayer.
     */
    public UserPrefs authManager;
    public TokenPrefs tokenManager;
    public AppRepository repository;
    public AdRepository adRepository;
    /**
     * Null before the first submit, which getItemCount reports as an empty list.
     */
    public List<MediaItem2> items;
    /** The AppLovin rewarded ad, when AppLovin is the rewarded network. */
    public MaxRewardedAd rewardedAd;
    /**
     * The loaded AdMob ad, or null while none is loaded. A show spends it, so onPlayClicked and
     * AdMobContentCallback clear it and a later loadRewardedAds refills it.
     */
    public RewardedAd adMobRewardedAd;
    /** The resolver of the last host link; each play builds a new one. */
    public InterstitialLoader interstitialLoader;
    /** The last request the built-in player was started with. */
    public PlaybackRequest mediaKey;
    /** The history row of the last title played, saved in the background. */
    public CastMediaRequest currentMedia;

    /**
     * Takes a new page of results with what the rows need to play them, and loads the rewarded
     * ad of the configured network.
     */
    public void submit(Context context, AdRepository adRepository, AppRepository repository, UserPrefs authManager,
            SessionManager sessionManager, TokenPrefs tokenManager, List<MediaItem2> items) {
        // The fields are set before loadRewardedAds, which reads sessionManager and context.
        this.context = context;
        this.adRepository = adRepository;
        this.repository = repository;
        this.authManager = authManager;
        this.sessionManager = sessionManager;
        this.settingsManager = sessionManager;
        this.settings = sessionManager;
        this.tokenManager = tokenManager;
        this.items = items;
        loadRewardedAds();
        // Every row is rebound, since the whole list may have changed.
        notifyDataSetChanged();
    }

    /**
     * Loads only what isn't held yet. The AppLovin ad is created once, and only for the AppLovin
     * network with a BaseActivity context. The AdMob ad is loaded whenever a unit id is set and
     * none is held, whatever network is configured.
     */
    public void loadRewardedAds() {
        String network = sessionManager.getSettings().getRewardedNetwork();
        if (rewardedAd == null && context.getString(R.string.applovin).equals(network) && context instanceof BaseActivity) {
            rewardedAd = MaxRewardedAd.getInstance(sessionManager.getSettings().getApplovinRewardUnitId(), (BaseActivity) context);
            rewardedAd.loadAd();
        }
        if (adMobRewardedAd == null && sessionManager.getSettings().getAdmobRewardUnitId() != null) {
            RewardedAd.load(context, sessionManager.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Leaving the field null lets the next call retry the load.
                    MovieListRenderer.this.adMobRewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // Stored from the callback, so a tap before this runs finds no AdMob ad and
                    // plays at once.
                    MovieListRenderer.this.adMobRewardedAd = ad;
                }
            });
        }
    }

    @Override
    public MovieListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView adds the row view itself.
        return new MovieListHolder(SearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MovieListHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * One result row. The listener classes reach the adapter through outer (also read as owner,
     * renderer and adapter).
     */
    public final class MovieListHolder extends RecyclerView.ViewHolder {
        /** Constants the ad callbacks read; they carry no state. */
        public static final int viewType = 0;
        public static final int CODE = 0;
        public static final int lastIndex = 0;

        public final SearchResultBinding binding;
        public final MovieListRenderer outer;
        public final MovieListRenderer owner;
        public final MovieListRenderer renderer;
        public final MovieListRenderer adapter;

        public MovieListHolder(SearchResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.outer = MovieListRenderer.this;
            this.owner = MovieListRenderer.this;
            this.renderer = MovieListRenderer.this;
            this.adapter = MovieListRenderer.this;
        }

        public void bind(MediaItem2 media) {
            AppUtils.loadImage(outer.context, binding.image, media.getPosterPath());
            binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
            String year = media.getReleaseDate() != null ? media.getReleaseDate() : media.getFirstAirDate();
            // A release value X and the genre Drama give "X - Drama"; with no date it reads " -
            // Drama", and with neither it is empty.
            binding.info.setText((year != null ? year : "") + (media.getGenre() != null ? " - " + media.getGenre() : ""));
            // Listeners are set again on each bind because a recycled row would otherwise act on
            // the title it showed before.
            binding.root.setOnClickListener(v -> openDetails(media));
            binding.playButton.setOnClickListener(v -> onPlayClicked(media));
        }

        public void openDetails(MediaItem2 media) {
            // The type string picks the screen: "serie" and "anime" have their own, and any other
            // value or null opens the movie screen. The item travels as the "movie" extra.
            Class<?> screen;
            if ("serie".equals(media.getType())) {
                screen = SerieDetailsActivity.class;
            } else if ("anime".equals(media.getType())) {
                screen = AnimeDetailsActivity.class;
            } else {
                screen = MovieDetailsActivity.class;
            }
            Intent intent = new Intent(outer.context, screen);
            intent.putExtra("movie", media);
            outer.context.startActivity(intent);
        }

        /**
         * Premium users, free titles with watch-ads off, and titles no ad is ready for play at
         * once. Otherwise the rewarded ad of the configured network runs first and its listener
         * plays the title.
         */
        public void onPlayClicked(MediaItem2 media) {
            // premiumUser is true only when the call returns 1.
            boolean premiumUser = androidx.appcompat.app.p_2.b(outer.authManager) == 1;
            // This check comes first, so a non-premium user never reaches play for a premium
            // title, with or without an ad.
            if (media.getPremium() == 1 && !premiumUser) {
                DialogHelper.showPremiumDialog(outer.context);
                return;
            }
            // Any watch-ads value other than 1 skips the ad entirely.
            if (premiumUser || outer.sessionManager.getSettings().getWatchAdsToUnlock() != 1) {
                play(media);
                return;
            }
            String network = outer.sessionManager.getSettings().getRewardedNetwork();
            if (outer.context.getString(R.string.applovin).equals(network) && outer.rewardedAd != null) {
                // An AppLovin ad that isn't ready doesn't block playback: the title plays at once.
                if (outer.rewardedAd.isReady()) {
                    outer.rewardedAd.showAd();
                } else {
                    play(media);
                }
                // The listener carries action "0", so a rewarded AppLovin view starts the stream.
                outer.rewardedAd.setListener(new RewardedAdListener(media, this, "0"));
            } else if (outer.context.getString(R.string.admob).equals(network) && outer.adMobRewardedAd != null
                    && outer.context instanceof BaseActivity) {
                // ActionListener gets code 2 and the title's typeKey, by which it plays.
                outer.adMobRewardedAd.show((BaseActivity) outer.context, new ActionListener(2, this, typeKey(media), media));
                // A shown AdMob ad isn't shown again, so the field is cleared and a new load
                // starts right away for the next tap.
                outer.adMobRewardedAd = null;
                loadRewardedAdsLater();
            } else {
                play(media);
            }
        }

        private void loadRewardedAdsLater() {
            // The adapter's null checks decide which ads actually load.
            outer.loadRewardedAds();
        }

        /** "0" movie, "1" series, "2" anime: the keys ActionListener plays by. */
        public String typeKey(MediaItem2 media) {
            if ("serie".equals(media.getType())) {
                return "1";
            }
            // Only the exact lowercase strings match; "Serie" or null gives "0".
            return "anime".equals(media.getType()) ? "2" : "0";
        }

        public void play(MediaItem2 media) {
            // Same dispatch as openDetails: series and anime play from their episodes, and any
            // other type plays as a movie.
            if ("serie".equals(media.getType())) {
                playSerie(media);
            } else if ("anime".equals(media.getType())) {
                playAnime(media);
            } else {
                playMovie(media);
            }
        }

        public void startStream(MediaItem2 media) {
            play(media);
        }

        /** Downloads are offered on the details screen, which this opens. */
        public void startDownload(MediaItem2 media) {
            openDetails(media);
        }

        public void startTrailer(MediaItem2 media) {
            if (media.getTrailerUrl() == null || media.getTrailerUrl().isEmpty()) {
                DialogHelper.showNoTrailerDialog(outer.context);
                return;
            }
            // The url goes out as an ACTION_VIEW intent, so whichever installed app handles it
            // plays the trailer.
            outer.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(media.getTrailerUrl())));
        }

        public void playMovie(MediaItem2 movie) {
            // A movie with no videos stops here; choose also guards a zero count for callers that
            // pass one directly.
            if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
                DialogHelper.showNoStreamDialog(outer.context);
                return;
            }
            // The chosen index is 0-based into the movie's videos, the same list whose size was
            // passed as count.
            choose(movie, movie.getVideos().size(), index -> playSource(movie, movie.getVideos().get(index)));
        }

        public void playSerie(MediaItem2 serie) {
            playEpisodes(serie);
        }

        public void playAnime(MediaItem2 anime) {
            playEpisodes(anime);
        }

        /** The sources of the first episode of the first season. */
        private void playEpisodes(MediaItem2 serie) {
            // Only the first episode of the first season is played here. A missing season list or
            // an empty first season shows the no-episode dialog.
            if (serie.getSeasons() == null || serie.getSeasons().isEmpty()
                    || ((MediaGroup) serie.getSeasons().get(0)).getEpisodes().isEmpty()) {
                DialogHelper.showNoStreamEpisodeDialog(outer.context);
                return;
            }
            Episode episode = ((MediaGroup) serie.getSeasons().get(0)).getEpisodes().get(0);
            List<EpisodeSource> sources = episode.getVideos();
            choose(serie, sources.size(), index -> {
                EpisodeSource source = sources.get(index);
                // Headers are stored before the branch, so every path, embed and cast included,
                // leaves this source's header and user agent in AppSettings.
                storeHeaders(source.getHeader(), source.getUserAgent());
                CastSession session = androidx.datastore.preferences.protobuf.e_2.b(outer.context);
                // Episode sources get no player chooser. An embed wins over host resolving,
                // resolving wins over a connected cast session, and the rest plays in the built-in
                // player.
                if (source.getEmbed() == 1) {
                    openEmbed(source.getLink());
                } else if (source.getSupportedHosts() == 1) {
                    // No source is set on this ItemHolder, so its startPlayback falls back to the
                    // title's first video for chooser and DRM data.
                    resolve(source.getLink(), new ItemHolder(this, serie));
                } else if (session != null && session.isConnected()) {
                    castEpisodeStream(serie, source.getLink());
                } else {
                    playEpisodeStream(serie, source.getLink(), serie.getName());
                }
            });
        }

        /**
         * With several sources and the server dialog on, the user picks one; otherwise the first
         * plays.
         */
        public void choose(MediaItem2 media, int count, SourceChoice choice) {
            if (count == 0) {
                DialogHelper.showNoStreamDialog(outer.context);
            } else if (count > 1 && outer.sessionManager.getSettings().getServerDialogSelection() == 1) {
                // With 3 sources the entries read "1", "2", "3". If the title's own videos also
                // number exactly 3, their server names replace these.
                CharSequence[] names = new CharSequence[count];
                for (int i = 0; i < count; i++) {
                    names[i] = String.valueOf(i + 1);
                }
                if (media.getVideos() != null && media.getVideos().size() == count) {
                    for (int i = 0; i < count; i++) {
                        names[i] = media.getVideos().get(i).getServer();
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.source_quality);
                builder.setCancelable(true);
                // which is the 0-based row, passed unchanged as the source index.
                builder.setItems(names, (dialog, which) -> choice.choose(which));
                builder.show();
            } else {
                choice.choose(0);
            }
        }

        /**
         * One source of a movie: embed page, host resolving, cast, the player chooser or the
         * built-in player.
         */
        public void playSource(MediaItem2 movie, ContentState video) {
            // Runs before the branch; the stored values stay in AppSettings for later plays of
            // sources that have none.
            storeHeaders(video.getHeader(), video.getUserAgent());
            CastSession session = androidx.datastore.preferences.protobuf.e_2.b(outer.context);
            // The order decides ties: an embed flag wins over supported hosts, hosts over a
            // connected cast session, cast over the chooser setting, and the built-in player takes
            // the rest.
            if (video.getEmbed() == 1) {
                openEmbed(video.getLink());
            } else if (video.getSupportedHosts() == 1) {
                ItemHolder resolved = new ItemHolder(this, movie);
                // Keeping the picked source lets the resolved link carry that source's HLS flag,
                // server and DRM data instead of those of the title's first video.
                resolved.source = video;
                resolve(video.getLink(), resolved);
            } else if (session != null && session.isConnected()) {
                castStream(movie, video.getLink());
            } else if (outer.sessionManager.getSettings().getPlayerChooser() == 1) {
                playWithChooser(video.getHls(), movie, video, video.getLink());
            } else {
                playLink(movie, video.getLink(), movie.getMediaType(), video);
            }
        }

        public void resolve(String link, InterstitialLoader.ItemActionHolder callback) {
            // A new loader per call replaces the previous one in interstitialLoader.
            outer.interstitialLoader = new InterstitialLoader(outer.context);
            // apiKey and serverUrl are static, so they apply to every loader; without a configured
            // key the previous value stays.
            if (outer.sessionManager.getSettings().getHostsApiKey() != null) {
                InterstitialLoader.apiKey = outer.sessionManager.getSettings().getHostsApiKey();
            }
            InterstitialLoader.serverUrl = AppSettings.serverUrl;
            // The callback is attached before resolve, so the result reaches this ItemHolder.
            outer.interstitialLoader.listener = callback;
            outer.interstitialLoader.resolve(link);
        }

        /** A non-empty header or user agent of the chosen source replaces the stored one. */
        public void storeHeaders(String header, String userAgent) {
            if (header != null && !header.isEmpty()) {
                // AppSettings.header and userAgent are static: a source without its own values
                // plays with those of the last source that had them.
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
         * The player chooser sheet: VLC opens the stream, MX Player starts the external player,
         * web cast opens it with its source, and the built-in player plays it.
         */
        public void playWithChooser(int linkType, MediaItem2 media, ContentState video, String link) {
            // The four rows share the link, title, source and dialog. VLC gets ActionClickListener
            // kind 0, and MX Player gets a QualityClickListener that also takes the link type.
            Dialog dialog = new Dialog(outer.context);
            WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
            CastQueueUtil.copyWindowAttributes(dialog, params);
            // Bottom gravity with match-parent width and height makes the sheet fill the screen
            // from the bottom.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new ActionClickListener(this, link, media, video, dialog, 0));
            ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new QualityClickListener(this, media, link, linkType, video, dialog, 0));
            ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new ShareClickListener(this, link, media, video, dialog));
            ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(v -> {
                // The sheet is hidden rather than dismissed, so the dialog object remains after
                // playback starts.
                playLink(media, link, media.getMediaType(), video);
                dialog.hide();
            });
            // The params are applied after show, so they act on the shown window.
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 7));
        }

        public void showPlayerChooser(int linkType, MediaItem2 media, ContentState video, String link) {
            playWithChooser(linkType, media, video, link);
        }

        /**
         * Plays a movie or channel link in the built-in player.
         */
        public void playLink(MediaItem2 media, String url, Integer mediaType) {
            // Falls back to the title's first video for server, HLS and DRM data, or to none when
            // the title has no videos.
            playLink(media, url, mediaType, media.getVideos() != null && !media.getVideos().isEmpty() ? media.getVideos().get(0) : null);
        }

        private void playLink(MediaItem2 media, String url, Integer mediaType, ContentState video) {
            // A null media type is sent as "0". With no video the server and DRM fields are null
            // and the HLS and DRM flags are 0, and the episode fields stay null.
            outer.mediaKey = PlaybackRequest.create(media.getId(), null, video != null ? video.getServer() : null,
                    mediaType != null ? String.valueOf(mediaType) : "0", media.getTitle(), url, media.getPosterPath(), null, null, null, null,
                    null, null, null, null, null, media.getPremium(), video != null ? video.getHls() : 0, media.getExternalId(),
                    media.getBackdropPath(), null, null, null, media.getGenre(), media.getVoteAverage(),
                    video != null ? video.getDrmUuid() : null, video != null ? video.getDrmLicenceUri() : null, video != null ? video.getDrm() : 0);
            // launchPlayer reads mediaKey, so the request is stored before the call.
            launchPlayer(media);
        }

        public void startStreaming(MediaItem2 media, String url, String title) {
            playLink(media, url, media.getMediaType());
        }

        public void playStream(MediaItem2 media, String url, String title) {
            playEpisodeStream(media, url, title);
        }

        /**
         * Plays a link of the first episode of a series or anime in the built-in player.
         */
        public void playEpisodeStream(MediaItem2 serie, String url, String title) {
            // Needs a first season with at least one episode, or the list access throws.
            Episode episode = ((MediaGroup) serie.getSeasons().get(0)).getEpisodes().get(0);
            MediaGroup season = (MediaGroup) serie.getSeasons().get(0);
            // Anime keeps its type string and any other title is sent as type "1". Episode streams
            // always go with HLS and DRM flags 0 and no DRM data.
            outer.mediaKey = PlaybackRequest.create(serie.getId(), null, null, "anime".equals(serie.getType()) ? "anime" : "1", title, url,
                    serie.getPosterPath(), null, episode.getId(), season.getName(), episode.getEpisodeNumber(), season.getSeasonId(),
                    episode.getName(), season.getSeasonNumber(), null, episode.getTmdbId(), serie.getPremium(), 0, serie.getExternalId(),
                    serie.getBackdropPath(), episode.getSkipRecapStartIn(), episode.getHasRecap(), serie.getName(), serie.getGenre(),
                    serie.getVoteAverage(), null, null, 0);
            launchPlayer(serie);
        }

        /**
         * Both static helpers ignore server and play the url as a single title.
         */
        public static void playStream(MovieListHolder holder, MediaItem2 media, String url, String server) {
            holder.playLink(media, url, media.getMediaType());
        }

        public static void launchStream(MovieListHolder holder, MediaItem2 media, String url, String server) {
            holder.playLink(media, url, media.getMediaType());
        }

        /**
         * Starts the built-in player with the request stored in mediaKey, then saves the title
         * in the watch history in the background.
         */
        public void launchPlayer(MediaItem2 media) {
            Intent intent = new Intent(outer.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", outer.mediaKey);
            intent.putExtra("movie", media);
            outer.context.startActivity(intent);
            // The history row is built after the start, from the url in mediaKey, so it records
            // what was just launched.
            outer.currentMedia = new CastMediaRequest(media.getId(), media.getTmdbId(), media.getPosterPath(),
                    media.getTitle() != null ? media.getTitle() : media.getName(), media.getBackdropPath(), outer.mediaKey.getUrl());
            outer.currentMedia.type = media.getType();
            // A subscription without an id leaves userId unset.
            if (outer.authManager.loadSubscription().getId() != null) {
                outer.currentMedia.userId = String.valueOf(outer.authManager.loadSubscription().getId());
            }
            com.applovin.exoplayer2.a.MultiTypeCallback save = new com.applovin.exoplayer2.a.MultiTypeCallback(this, 20);
            // The save runs on IoScheduler.database, off the main thread. Both handlers are empty,
            // so neither completion nor failure shows anything.
            Completable.fromAction(save::run).subscribeOn(IoScheduler.database).subscribe(() -> { }, error -> { });
        }

        /**
         * Sends a link to the cast device; the receiver shows the title and poster.
         */
        public void castStream(MediaItem2 media, String url) {
            CastSession session = androidx.datastore.preferences.protobuf.e_2.b(outer.context);
            RemoteMediaClient remoteMediaClient = session != null ? session.getRemoteMediaClient() : null;
            if (remoteMediaClient == null) {
                Toast.makeText(outer.context, "No cast device", Toast.LENGTH_SHORT).show();
                return;
            }
            // Episodes are sent with movie metadata too; the title falls back to the name, and the
            // poster is added only when a path exists.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, media.getTitle() != null ? media.getTitle() : media.getName());
            if (media.getPosterPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(media.getPosterPath())));
            }
            MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            // queueLoad gets start index 0, repeat mode 0 and no custom data; autoplay starts the
            // single item once it loads.
            remoteMediaClient.queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build()}, 0, 0, null);
        }

        /**
         * castLink, startCasting, startCast and castEpisodeStream all pass the url through
         * castStream unchanged.
         */
        public void castLink(MediaItem2 media, String url) {
            castStream(media, url);
        }

        public void startCasting(MediaItem2 media, String url) {
            castStream(media, url);
        }

        public void startCast(MediaItem2 media, String url) {
            castStream(media, url);
        }

        public void castEpisodeStream(MediaItem2 media, String url) {
            castStream(media, url);
        }

        /**
         * The resolved links of one title: a quality is picked when there are several, then it is
         * cast, offered to the players or played. The quality listeners read the row as holder
         * (also outer, owner and parent).
         */
        public static final class ItemHolder implements InterstitialLoader.ItemActionHolder {
            public final MovieListHolder holder;
            public final MovieListHolder outer;
            public final MovieListHolder owner;
            public final MovieListHolder parent;
            public final MediaItem2 media;
            /** The picked source the links were resolved from; null takes the title's first. */
            public ContentState source;

            public ItemHolder(MovieListHolder holder, MediaItem2 media) {
                this.holder = holder;
                this.outer = holder;
                this.owner = holder;
                this.parent = holder;
                this.media = media;
            }

            @Override
            public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
                // No usable quality gives a toast and plays nothing.
                if (qualities == null || qualities.isEmpty()) {
                    Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag decides, not the list size: with it false, only the first quality plays
                // even when several are listed.
                if (multipleQualities) {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < labels.length; i++) {
                        labels[i] = qualities.get(i).quality;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    // The picked entry's quality label is passed as the name, which becomes the
                    // episode title on the series path.
                    builder.setItems(labels, (dialog, which) -> startPlayback(media, qualities.get(which).url, qualities.get(which).quality));
                    builder.show();
                } else {
                    startPlayback(media, qualities.get(0).url, qualities.get(0).quality);
                }
            }

            /**
             * A resolved link: cast when a session is connected, else the player chooser or the
             * built-in player.
             */
            public void startPlayback(MediaItem2 item, String url, String name) {
                CastSession session = androidx.datastore.preferences.protobuf.e_2.b(holder.outer.context);
                // The picked source wins; otherwise the title's first video is used, or null for a
                // title without videos, which rules out the chooser.
                ContentState video = source != null ? source : item.getVideos() != null && !item.getVideos().isEmpty() ? item.getVideos().get(0) : null;
                // Cast wins over everything else. A title with seasons plays as its first episode,
                // and anything else plays as a single link.
                if (session != null && session.isConnected()) {
                    holder.castStream(item, url);
                } else if (video != null && holder.outer.sessionManager.getSettings().getPlayerChooser() == 1) {
                    holder.playWithChooser(video.getHls(), item, video, url);
                } else if (item.getSeasons() != null && !item.getSeasons().isEmpty()) {
                    holder.playEpisodeStream(item, url, name);
                } else {
                    holder.playLink(item, url, item.getMediaType(), video);
                }
            }

            /** The source row a quality came from, played as a link. */
            public void startSource(MediaItem2 item, String url, String id) {
                // Plays by url alone, with the item's title as the name.
                startPlayback(item, url, item.getTitle());
            }

            @Override
            public void onError() {
                // A failed resolve only shows a toast; nothing plays.
                Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The source a user picked, by its index. */
    public interface SourceChoice {
        /**
         * index is 0-based and below the count given to choose.
         */
        void choose(int index);
    }
}
