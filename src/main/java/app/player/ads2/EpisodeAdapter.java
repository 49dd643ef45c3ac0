/*
 * RecyclerView adapter for the episode list inside the player screen. Binding a row loads its
 * poster and text, starts one ad network the first time since the last detach, and subscribes the
 * row to its episode's sources; the play button goes through UnlockClickListener, and ad listeners
 * later call playEpisode. playEpisode sends the first source to EmbedActivity, to
 * InterstitialLoader with QualityPickerCallback, or straight to startPlayback, which builds the
 * PlaybackRequest for the host player and refills the shared currentVideo. context and
 * playerScreen must both be an EasyPlexMainPlayer, since the code casts each to it.
 */
package app.player.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import helpers.AdNetworkChecker;
import app.ui.listeners.CastQueueUtil;
import operators.CompletableFromAction;
import app.databinding.EpisodeRowBinding;
import disposable.CompositeDisposable;
import download.PlaybackRequest;
import list.InterstitialLoader;
import model.Episode;
import player.PlayerController;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import quality.QualityOption;
import repository.AppRepository;
import schedulers.IoScheduler;
import serie.CastMediaRequest;
import disposable.Disposable;
import mainthread.MainScheduler;
import app.ui.AppSettings;
import app.ui.AppUtils;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    /**
     * Collects the background subscriptions started by startPlayback.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Reused as the season id and as both leading ids of currentVideo in startPlayback.
     */
    public final String profileId;
    /**
     * Inserted into the display title after a literal "S0", and passed as the season number of
     * each request.
     */
    public final String seasonNumber;
    public final String showId;
    public final String sourceId;
    public final AdListenerMarker playerScreen;
    public final UserPrefs adSettings;
    public final SessionManager adConfig;
    public final TokenPrefs playerSettings;
    public final AppRepository episodeRepository;
    /**
     * Stays null until assigned after construction; getItemCount reports 0 meanwhile, so no row
     * binds.
     */
    public List<Episode> episodes;
    public final Context context;
    /**
     * Set after the first bind tries to start an ad network, whether or not one matched; both
     * detach callbacks clear it so the next bind tries again.
     */
    public boolean adsInitialized = false;
    /**
     * Replaced on each startPlayback call with the episode last started from this list.
     */
    public CastMediaRequest currentVideo;
    /**
     * Created only when Applovin is the configured network and has an ad unit id; detaching sets
     * it back to null.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * context is typed as EasyPlexMainPlayer because bind, playEpisode and startPlayback cast it
     * back to that activity; the episode list is not passed in here.
     */
    public EpisodeAdapter(String profileId, String season, String movieId, String sourceIndex,
                          AdListenerMarker playerScreen, UserPrefs adSettings,
                          SessionManager adConfig, TokenPrefs playerSettings,
                          AppRepository episodeRepository, EasyPlexMainPlayer context) {
        this.profileId = profileId;
        this.seasonNumber = season;
        this.showId = movieId;
        this.sourceId = sourceIndex;
        this.playerScreen = playerScreen;
        this.adSettings = adSettings;
        this.adConfig = adConfig;
        this.playerSettings = playerSettings;
        this.episodeRepository = episodeRepository;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, since RecyclerView adds the view
        // itself.
        EpisodeRowBinding rowPlayerEpisodesBinding = EpisodeRowBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeViewHolder(rowPlayerEpisodesBinding);
    }

    /**
     * The cast holds because onCreateViewHolder returns an EpisodeViewHolder for every viewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((EpisodeViewHolder) holder).bind(episodes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag and the Applovin ad makes the next bound row run the ad-network
        // selection again; only the Appodeal interstitial is destroyed here.
        adsInitialized = false;
        interstitialAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This runs for every row that scrolls off screen, so the ad setup in bind repeats after
        // any row leaves. With rows 0 to 4 visible, scrolling row 0 away and binding row 5 starts
        // the network again.
        adsInitialized = false;
        interstitialAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /**
     * Inner class, so each holder reads the adapter's config, repository and context directly and
     * writes its currentVideo and disposables.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final EpisodeRowBinding binding;
        /**
         * Read by AppnextErrorListener when its errorCode is 0.
         */
        public static final int viewType = 0;
        public static final int DEFAULT_INDEX = 0;
        public static final int adState = 0;
        public static final int flags = 0;
        // Lets listeners elsewhere in this package reach the owning adapter
        public final EpisodeAdapter adapter = EpisodeAdapter.this;
        // The same adapter under the name other listeners read it by
        public final EpisodeAdapter owner = EpisodeAdapter.this;
        // Cached sources observed for this row in ad mode 1, and their observer
        androidx.lifecycle.LiveData sourcesData;
        androidx.lifecycle.Observer sourcesObserver;

        public EpisodeViewHolder(EpisodeRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * i is the adapter position and is handed to UnlockClickListener; the cached-sources
         * observer from the holder's previous episode is removed before this episode's is
         * attached.
         */
        public void bind(final Episode episode, int i) {
            AppUtils.loadImage(context, this.binding.poster, episode.getImageUrl());

            if (!adsInitialized) {
                // Initialize Applovin
                if (context.getString(R.string.applovin)
                        .equals(adConfig.getConfig().getAdNetwork()) && adConfig.getConfig().getApplovinAdUnitId() != null) {
                    // The cast requires the context to be the player activity; loadAd only
                    // prefetches the interstitial, and nothing here shows it.
                    interstitialAd = new MaxInterstitialAd(adConfig.getConfig().getApplovinAdUnitId(), (EasyPlexMainPlayer) context);
                    interstitialAd.loadAd();
                } else // Initialize Appnext
                    if (context.getString(R.string.appnext)
                            .equals(adConfig.getConfig().getAdNetwork())) {

                        // Appnext is started with no key check, unlike the other networks.
                        Appnext.init(context);
                    } else
                        // Initialize IronSource
                        if (context.getString(R.string.ironsource)
                                .equals(adConfig.getConfig().getAdNetwork()) && adConfig.getConfig().getIronSourceAppKey() != null) {

                            IronSource.init((EasyPlexMainPlayer) context, adConfig.getConfig().getIronSourceAppKey(),
                                    IronSource.AD_UNIT.INTERSTITIAL);
                        } else
                            // Initialize Appodeal
                            if (context.getString(R.string.appodeal)
                                    .equals(adConfig.getConfig().getAdNetwork()) && adConfig.getConfig().getAppodealKey() != null) {

                                Appodeal.initialize((EasyPlexMainPlayer) context, adConfig.getConfig().getAppodealKey(), Appodeal.INTERSTITIAL, new AppodealInitCallback());

                            } else
                                // Initialize Unity
                                if (AdNetworkChecker.isNetworkEnabled(adConfig, context.getString(R.string.unityads))) {
                                    UnityAds.load(adConfig.getConfig().getUnityPlacementId(), new UnityAdEmptyLoadListener());
                                }
                // Set even when no branch matched, so an unknown or key-less network is not
                // rechecked until a detach clears the flag.
                adsInitialized = true;
            }

            this.binding.titleText.setText(episode.getTitle());
            // An episode number of 5 shows as "5 -", placed before the title text.
            this.binding.episodeText.setText(episode.getEpisodeNumber() + " -");
            this.binding.descriptionText.setText(episode.getRuntime());

            // Holders are reused for other episodes; without removing the old observer, the
            // previous episode's cached sources would keep driving this row.
            if (sourcesData != null) {
                sourcesData.removeObserver(sourcesObserver);
                sourcesData = null;
            }
            // Ad mode 1 watches the repository's cached sources through LiveData bound to the
            // activity's lifecycle. Any other mode makes one fetch, whose result goes to
            // DownloadProgressListener.
            if (adConfig.getConfig().getAdMode() == 1) {
                sourcesData = episodeRepository.getCachedSources(episode.getId());
                sourcesObserver = new com.stripe.android.paymentsheet.f_2(5, this, episode);
                sourcesData.observe((EasyPlexMainPlayer) context, sourcesObserver);
            } else {
                // The fetch runs on the IO scheduler and is observed on the main thread, because
                // the listener changes views.
                episodeRepository.fetchSources(String.valueOf(episode.getId()), adConfig.getConfig().apiKey)
                        .subscribeOn(IoScheduler.INSTANCE)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new DownloadProgressListener(this, episode));
            }

            // A new listener per bind captures this episode and position, replacing the one from
            // the holder's previous episode.
            this.binding.playButton.setOnClickListener(new UnlockClickListener(this, episode, i));
        }

        @SuppressLint("StaticFieldLeak")
        public final void playEpisode(Episode episode, int position, Context context) {
            ((EasyPlexMainPlayer) playerScreen).binding.loadingView.setVisibility(View.GONE);
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
            // The start request and position save happen before the route is chosen, so they run
            // for embedded, resolved and direct links alike.
            player.sendPlaybackStartRequest();
            player.savePlaybackPosition();

            String url = episode.getSources().get(0).getUrl();
            // Type 1 sources leave the in-app player: the URL goes to EmbedActivity under the
            // "link" extra.
            if (episode.getSources().get(0).getType() == 1) {
                Intent intent = new Intent(EpisodeAdapter.this.context, EmbedActivity.class);
                intent.putExtra("link", url);
                EpisodeAdapter.this.context.startActivity(intent);
            } else {
                // Link type 1 needs resolving: InterstitialLoader loads the URL and reports
                // qualities to QualityPickerCallback, so playback continues asynchronously. Other
                // sources start playing the URL as is.
                if (episode.getSources().get(0).getLinkType() == 1) {
                    InterstitialLoader loader = new InterstitialLoader(context);
                    // setApiKey and setUserAgent are static calls made before load. The key is set
                    // only when present and p1_2.n(adConfig) returns false.
                    if (adConfig.getConfig().getApiKey() != null && !androidx.appcompat.widget.p1_2.n(adConfig)) {
                        InterstitialLoader.setApiKey(adConfig.getConfig().getApiKey());
                    }
                    InterstitialLoader.setUserAgent(AppSettings.userAgent);
                    loader.setItemActionHolder(new QualityPickerCallback(position, context, episode, this));
                    loader.load(episode.getSources().get(0).getUrl());
                } else {
                    startPlayback(episode, episode.getSources().get(0).getUrl(), position);
                }
            }
        }

        /**
         * Receives the qualities that InterstitialLoader resolved for one episode, then either
         * plays one at once or lets the user choose.
         */
        public final class QualityPickerCallback implements InterstitialLoader.ItemActionHolder {
            public final EpisodeViewHolder holder;
            public final Context context;
            public final Episode episode;
            public final int position;

            public QualityPickerCallback(int position, Context context, Episode episode, EpisodeViewHolder holder) {
                this.holder = holder;
                this.context = context;
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onSuccess(ArrayList<QualityOption> qualities, boolean isQualityDialogRequired) {
                // When no choice is needed, the first entry's URL plays at once: with entries
                // [720p, 1080p] that is the 720p URL.
                if (!isQualityDialogRequired) {
                    String url = qualities.get(0).url;
                    holder.startPlayback(episode, url, position);
                    return;
                }

                if (qualities != null) {
                    // Labels keep list order, so dialog index i maps back to qualities.get(i).
                    CharSequence[] listItems = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        listItems[i] = qualities.get(i).quality;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                    builder.setTitle(context.getString(R.string.select_qualities));
                    // Cancelling the dialog plays nothing; a tap is handled by
                    // QualityDialogClickListener with the same list and position.
                    builder.setCancelable(true);
                    builder.setItems(listItems, new QualityDialogClickListener(this, episode, qualities, position));
                    builder.show();
                } else {
                    Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                // Resolution failures only show a toast; no playback starts.
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Builds the request from the episode's first source plus the player controller's current
         * state (resume position, episode number, provider, show name and episode title). It hands
         * the request to the activity, then records the same episode in currentVideo.
         */
        public final void startPlayback(Episode cast, String url, int position) {
            Integer queueIndex = CastQueueUtil.getQueueIndex(cast);
            String title = cast.getTitle();
            String episodeId = String.valueOf(cast.getId());
            String contentId = String.valueOf(cast.getId());
            String imageUrl = cast.getImageUrl();
            String referer = cast.getSources().get(0).getReferer();
            // A literal "S0" precedes the season. Season "2", episode 7 and title "Pilot" give
            // "S02E7 : Pilot", while season "12" gives "S012E7 : Pilot".
            String displayTitle = "S0" + seasonNumber + "E" + cast.getEpisodeNumber() + " : " + cast.getTitle();
            int priority = cast.getSources().get(0).getPriority();
            // A null or non-numeric rating is treated as 0 so playback still starts.
            float rating = AppUtils.parseRating(cast.getRating());
            int source = cast.getSources().get(0).getSourceId();
            String headers = cast.getSources().get(0).getHeaders();
            String userAgent = cast.getSources().get(0).getUserAgent();

            // The media type is fixed to "anime" here and in currentVideo. Arguments are
            // positional, so swapping two String values would still compile.
            PlaybackRequest requestPlaybackStore = PlaybackRequest.create(
                    profileId, null, referer, "anime", displayTitle, url,
                    imageUrl, null, queueIndex, seasonNumber, contentId,
                    showId, title, sourceId, position, episodeId,
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getResumePosition(),
                    priority, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getEpisodeNumber(),
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getVideoProvider(),
                    cast.getSkipRecapStartIn(), cast.getHasRecap(),
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getShowName(),
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getEpisodeTitle(),
                    rating, headers, userAgent, source
            );

            ((EasyPlexMainPlayer) context).preparePlayback(requestPlaybackStore);
            // profileId fills both leading constructor ids and, below, the season id; the setters
            // then copy the same values the request used.
            EpisodeAdapter.this.currentVideo = new CastMediaRequest(
                    profileId, profileId, imageUrl, displayTitle, "", "");

            EpisodeAdapter.this.currentVideo.setVoteAverage(rating);
            EpisodeAdapter.this.currentVideo.setEpisodeTitle(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getEpisodeTitle());
            EpisodeAdapter.this.currentVideo.setVideoProvider(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getVideoProvider());
            EpisodeAdapter.this.currentVideo.setDisplayTitle(displayTitle);
            EpisodeAdapter.this.currentVideo.setImageUrl(cast.getImageUrl());
            EpisodeAdapter.this.currentVideo.setEpisodeNumber(cast.getEpisodeNumber());
            EpisodeAdapter.this.currentVideo.setShowId(showId);
            EpisodeAdapter.this.currentVideo.setMediaType("anime");
            EpisodeAdapter.this.currentVideo.setProfileId(profileId);
            EpisodeAdapter.this.currentVideo.setPosition(position);
            EpisodeAdapter.this.currentVideo.setTmdbId(String.valueOf(cast.getId()));
            EpisodeAdapter.this.currentVideo.setTitle(cast.getTitle());
            EpisodeAdapter.this.currentVideo.setContentId(String.valueOf(cast.getId()));
            EpisodeAdapter.this.currentVideo.setSeasonId(profileId);
            EpisodeAdapter.this.currentVideo.setSeasonNumber(seasonNumber);
            EpisodeAdapter.this.currentVideo.setSourceId(sourceId);
            EpisodeAdapter.this.currentVideo.setCurrentEpisodeNumber(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getEpisodeNumber());
            EpisodeAdapter.this.currentVideo.setResumePosition(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getResumePosition());

            // CompletableFromAction runs the task on the IO scheduler with no completion handler,
            // and its subscription is kept in disposables.
            com.applovin.exoplayer2.a.MultiTypeCallback task = new com.applovin.exoplayer2.a.MultiTypeCallback(this, 19);
            Disposable subscription = new CompletableFromAction(task)
                    .subscribeOn(IoScheduler.INSTANCE)
                    .subscribe();
            disposables.add(subscription);
        }
    }
}
