/*
 * RecyclerView adapter that lists a season's episodes on the player screen and starts playback of
 * a chosen one. Binding a row loads its poster and text and sets up the configured interstitial
 * provider once, until adInitialized is reset. It also attaches either LiveData or an Rx fetch for
 * the row's episode data. playEpisode, which AppLovinAdListener calls after an ad, routes to a
 * quality dialog, an embed page, a resolver or a direct URL. The resolver and direct-URL routes
 * end in startPlayback, which gives a PlaybackRequest to the player and saves a CastMediaRequest
 * in the background.
 */
package app.player.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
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

import java.util.List;

import app.databinding.EpisodeRowBinding;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.InitializationCallback;
import app.ui.listeners.ItemActionClickListener;
import app.ui.AppSettings;
import app.ui.AppUtils;
import disposable.CompositeDisposable;
import download.PlaybackRequest;
import list.InterstitialLoader;
import mainthread.MainScheduler;
import model.Episode;
import model.EpisodeSource;
import player.PlayerController;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AppRepository;
import schedulers.IoScheduler;
import serie.CastMediaRequest;
import disposable.Disposable;
import tasks.ActionTask;

public final class EpisodeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String userId;
    public final String season;
    public final AppRepository episodeViewModel;
    public final TokenPrefs sourceConfig;
    public final SessionManager adConfig;
    public final UserPrefs settingsProvider;
    /**
     * The constructor does not set this list, so it must be assigned from outside before rows
     * bind. While it is null, getItemCount reports 0 rows.
     */
    public List<Episode> episodes;
    /**
     * playEpisode casts this to the player activity to reach its ad banner, so it must be that
     * activity.
     */
    public final AdListenerMarker playerHost;
    /**
     * The constructor only accepts the player activity here, and the casts in onBindViewHolder and
     * startPlayback rely on that.
     */
    public final Context context;
    /**
     * Guards the one-time provider setup in onBindViewHolder. Both detach callbacks and
     * playEpisode clear it, so the next bind runs the setup again.
     */
    public boolean adInitialized = false;
    public final String contentId;
    public final String mediaType;
    /**
     * Created only in the Appnext branch of the provider setup, otherwise null.
     */
    public Interstitial interstitialAd;
    /**
     * Created only in the AppLovin branch of the provider setup, otherwise null.
     * AppLovinAdListener reloads it after each hidden ad.
     */
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * Latest item built by startPlayback. The background save reads this field when it runs.
     */
    public CastMediaRequest downloadItem;
    /**
     * Collects the Disposable of each background save that startPlayback starts.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public EpisodeAdapter2(String userId, String season, String contentId, String mediaType,
                           AdListenerMarker playerHost, UserPrefs settingsProvider, SessionManager adConfig,
                           TokenPrefs sourceConfig, AppRepository episodeViewModel,
                           EasyPlexMainPlayer context) {
        this.userId = userId;
        this.season = season;
        this.contentId = contentId;
        this.mediaType = mediaType;
        this.playerHost = playerHost;
        this.settingsProvider = settingsProvider;
        this.adConfig = adConfig;
        this.sourceConfig = sourceConfig;
        this.episodeViewModel = episodeViewModel;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches row views
        // itself.
        EpisodeRowBinding binding = EpisodeRowBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates EpisodeViewHolder.
        EpisodeViewHolder vh = (EpisodeViewHolder) holder;
        Episode ep = episodes.get(position);

        EpisodeRowBinding binding = vh.binding;
        Context ctx = EpisodeAdapter2.this.context;

        AppUtils.loadImage(ctx, binding.poster, ep.getPosterUrl());

        // Runs on the first bind after construction or after a reset. Later binds skip it until a
        // detach or playEpisode clears the flag.
        if (!adInitialized) {
            // The resource string is the receiver of equals, so a null or unknown provider matches
            // no branch and only marks the setup as done.
            String provider = EpisodeAdapter2.this.adConfig.getUserPrefs().getAdProvider();

            if (ctx.getString(R.string.vungle).equals(provider)) {
                Vungle.loadAd(EpisodeAdapter2.this.adConfig.getUserPrefs().getVungleAppId(), new VungleNoOpLoadListener());

            } else if (ctx.getString(R.string.applovin).equals(provider)) {
                maxInterstitialAd = new MaxInterstitialAd(
                        EpisodeAdapter2.this.adConfig.getUserPrefs().getApplovinId(),
                        (EasyPlexMainPlayer) ctx
                );
                maxInterstitialAd.loadAd();

            }  else if (ctx.getString(R.string.appnext).equals(provider)) {
                Appnext.init(ctx);
                interstitialAd = new Interstitial(ctx, EpisodeAdapter2.this.adConfig.getUserPrefs().getAppnextId());
                interstitialAd.loadAd();

            } else if (ctx.getString(R.string.ironsource).equals(provider)
                    && EpisodeAdapter2.this.adConfig.getUserPrefs().getIronSourceKey() != null) {
                IronSource.init(
                        (EasyPlexMainPlayer) ctx,
                        EpisodeAdapter2.this.adConfig.getUserPrefs().getIronSourceKey(),
                        IronSource.AD_UNIT.INTERSTITIAL
                );

            } else if (ctx.getString(R.string.appodeal).equals(provider)
                    && EpisodeAdapter2.this.adConfig.getUserPrefs().getAppodealKey() != null) {
                Appodeal.initialize(
                        (EasyPlexMainPlayer) ctx,
                        EpisodeAdapter2.this.adConfig.getUserPrefs().getAppodealKey(),
                        3,
                        new InitializationCallback(1)
                );
            }

            adInitialized = true;
        }

        binding.titleText.setText(ep.getTitle());
        // Example: episode number 4 shows as "4 -".
        binding.episodeText.setText(ep.getNumber() + " -");
        binding.descriptionText.setText(ep.getOverview());

        // Ad mode 1 uses LiveData for the row's data, and any other value uses a one-shot Rx
        // fetch.
        int adMode = EpisodeAdapter2.this.adConfig.getUserPrefs().getAdMode();

        // A recycled holder may still observe the episode it showed before. The old observer is
        // removed first so the row never gets updates for two episodes.
        if (vh.episodeData != null) {
            vh.episodeData.removeObserver(vh.episodeObserver);
            vh.episodeData = null;
        }

        if (adMode == 1) {
            vh.episodeData = EpisodeAdapter2.this.episodeViewModel.observeEpisode(ep.getId());
            vh.episodeObserver = new com.stripe.android.paymentsheet.c_2(1, vh, ep);
            // The player activity is the lifecycle owner, so LiveData stops delivering when that
            // activity is destroyed.
            vh.episodeData.observe((EasyPlexMainPlayer) ctx, vh.episodeObserver);
        } else {
            // The fetch runs on the IO scheduler and delivers on the main thread, where
            // DownloadProgressObserver changes the row's views.
            EpisodeAdapter2.this.episodeViewModel.fetchEpisode(
                            String.valueOf(ep.getId()),
                            EpisodeAdapter2.this.adConfig.getUserPrefs().apiKey
                    )
                    .subscribeOn(IoScheduler.IO)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new DownloadProgressObserver(vh, ep));
        }

        binding.playButton.setOnClickListener(
                new ItemActionClickListener(vh, ep, position, 1)
        );
    }

    @Override
    public final int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    /**
     * Clears the setup flag and destroys Appodeal's interstitial, so reattaching the list repeats
     * provider setup.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adInitialized = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Runs each time any single row leaves the window. Scrolling alone therefore resets
        // adInitialized and makes the next bind set the provider up again.
        super.onViewDetachedFromWindow((EpisodeViewHolder) holder);
        adInitialized = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /**
     * Inner row holder, so it can read the adapter's config, context, season and ids. Its two
     * methods write adapter state: adInitialized, downloadItem and disposables.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int viewType = 0;
        public static final int UNSET_VALUE = 0;
        public final EpisodeRowBinding binding;
        // Outer adapter, reached by the listener classes of this package
        public final EpisodeAdapter2 adapter = EpisodeAdapter2.this;
        // Episode data observed for this row in ad mode 1, and its observer
        LiveData episodeData;
        Observer episodeObserver;

        public EpisodeViewHolder(EpisodeRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Called after an ad or a tap. It clears adInitialized, hides the player's ad banner, and
         * has the player send its start request and save the current position before choosing a
         * route. Apart from the quality dialog, every route reads source 0, so the episode needs
         * at least one source.
         */
        @SuppressLint("StaticFieldLeak")
        public final void playEpisode(Episode episode, int selectedIndex, Context context) {
            EpisodeAdapter2.this.adInitialized = false;
            ((EasyPlexMainPlayer) playerHost).binding.adBanner.setVisibility(View.GONE);
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
            player.sendPlaybackStartRequest();
            player.savePlaybackPosition();

            // Quality mode 1 lets the user pick among all sources. Any other value always uses the
            // first source.
            if (EpisodeAdapter2.this.adConfig.getUserPrefs().getQualityMode() == 1) {
                String[] labels = new String[episode.getSources().size()];
                for (int i = 0; i < episode.getSources().size(); i++) {
                    // Example: a source with label "720p" and size "1.2 GB" is listed as "720p -
                    // 1.2 GB".
                    labels[i] = episode.getSources().get(i).getLabel() + " - " + episode.getSources().get(i).getSize();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The chosen index, together with the position, context, episode and this holder,
                // goes to EmbedServerClickListener, which acts on the pick.
                builder.setItems(labels,
                       new EmbedServerClickListener(selectedIndex, context, episode, this));
                builder.show();

            } else {

                // A first source of type 1 opens its URL in EmbedActivity under the "link" extra,
                // and startPlayback is not called on this route.
                if (episode.getSources().get(0).getType() == 1) {
                    Intent intent = new Intent(EpisodeAdapter2.this.context, EmbedActivity.class);
                    intent.putExtra("link", episode.getSources().get(0).getUrl());
                    EpisodeAdapter2.this.context.startActivity(intent);

                } else if (episode.getSources().get(0).getProxyType() == 1) {

                    // A proxy type of 1 sends the URL through InterstitialLoader, whose result
                    // goes to FirstSourceQualityCallback.
                    InterstitialLoader helper = new InterstitialLoader(context);
                    // castAppId and settingsKey are static, so they are shared with every other
                    // loader. castAppId is copied only when the prefs hold one and the extra check
                    // on adConfig returns false.
                    if (EpisodeAdapter2.this.adConfig.getUserPrefs().getCastAppId() != null &&
                            !androidx.appcompat.widget.p1_2.n(EpisodeAdapter2.this.adConfig)) {
                        InterstitialLoader.castAppId = EpisodeAdapter2.this.adConfig.getUserPrefs().getCastAppId();
                    }
                    InterstitialLoader.settingsKey = AppSettings.settingsKey;

                    // The listener is assigned before load is called, so any result that load
                    // delivers finds it.
                    helper.listener = new FirstSourceQualityCallback(selectedIndex, context, episode, this);

                    helper.load(episode.getSources().get(0).getUrl());

                } else {
                    // Any other first source is played from its URL as it stands.
                    String directUrl = episode.getSources().get(0).getUrl();
                    EpisodeSource source = episode.getSources().get(0);
                    EpisodeViewHolder.this.startPlayback(selectedIndex, episode, source, directUrl);
                }
            }
        }

        /**
         * Builds the PlaybackRequest for the player and the CastMediaRequest kept in downloadItem
         * from the same episode. Quality, bitrate, codec and profile always come from the first
         * source, whatever source is passed. A null or non-numeric rating counts as 0.
         */
        public final void startPlayback(int selectedIndex, Episode episode, EpisodeSource source, String url) {
            Integer idx = CastQueueUtil.getEpisodeIndex(episode);
            String episodeTitleForPlayer = episode.getTitle();
            String posterUrl = episode.getPosterUrl();
            String firstSourceLabel = episode.getSources().get(0).getLabel();
            // Example: season "2", episode 5 and title "Pilot" give "S02E5 : Pilot". Season "10"
            // gives "S010E5", because the zero is always prefixed.
            String fullTitle = "S0" + EpisodeAdapter2.this.season + "E" + episode.getNumber() + " : " + episode.getTitle();
            int size = episode.getSources().get(0).getQualityValue();
            int codecVal = episode.getSources().get(0).getBitrate();
            String codecType = episode.getSources().get(0).getCodec();
            String agent = episode.getSources().get(0).getProfile();
            float rating = AppUtils.parseRating(episode.getRating());

            // Resume position, episode number, provider, show name and episode title are read from
            // the player controller at this moment. The argument order must match
            // PlaybackRequest.create.
            PlaybackRequest request = PlaybackRequest.create(
                    EpisodeAdapter2.this.userId,
                    null,
                    firstSourceLabel,
                    "1",
                    fullTitle,
                    url,
                    posterUrl,
                    null,
                    idx,
                    EpisodeAdapter2.this.season,
                    source.getSubtitleUrl(),
                    EpisodeAdapter2.this.contentId,
                    episodeTitleForPlayer,
                    EpisodeAdapter2.this.mediaType,
                    selectedIndex,
                    source.getSubtitleUrl(),
                    ((PlayerController)
                            ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getResumePosition(),
                    size,
                    ((PlayerController)
                            ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getEpisodeNumber(),
                    ((PlayerController)
                            ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getVideoProvider(),
                    episode.getSkipRecapStartIn(),
                    episode.getHasRecap(),
                    ((PlayerController)
                            ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getShowName(),
                    ((PlayerController)
                            ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getEpisodeTitle(),
                    rating,
                    codecType,
                    agent,
                    codecVal
            );

            ((EasyPlexMainPlayer) context).preparePlayback(request);

            // Starts from the user id twice, the poster and the title. It is then filled field by
            // field from the same episode and controller values as the request.
            CastMediaRequest dl = new CastMediaRequest(
                    EpisodeAdapter2.this.userId,
                    EpisodeAdapter2.this.userId,
                    posterUrl,
                    fullTitle,
                    "",
                    ""
            );
            EpisodeAdapter2.this.downloadItem = dl;
            dl.setDuration(rating);
            EpisodeAdapter2.this.downloadItem.episodeTitle = ((PlayerController)
                    ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getEpisodeTitle();
            EpisodeAdapter2.this.downloadItem.setVideoProvider(((PlayerController)
                    ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getVideoProvider());
            EpisodeAdapter2.this.downloadItem.setTitle(fullTitle);
            EpisodeAdapter2.this.downloadItem.setThumbnail(episode.getPosterUrl());
            EpisodeAdapter2.this.downloadItem.episodeNumber = episode.getNumber();
            EpisodeAdapter2.this.downloadItem.contentId = EpisodeAdapter2.this.contentId;
            EpisodeAdapter2.this.downloadItem.type = "1";
            EpisodeAdapter2.this.downloadItem.setUserId(EpisodeAdapter2.this.userId);
            EpisodeAdapter2.this.downloadItem.position = selectedIndex;
            EpisodeAdapter2.this.downloadItem.url = url;
            EpisodeAdapter2.this.downloadItem.showTitle = episode.getTitle();
            EpisodeAdapter2.this.downloadItem.subtitleUrl = source.getSubtitleUrl();
            EpisodeAdapter2.this.downloadItem.mediaKey = ((PlayerController)
                    ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getMediaKey();
            EpisodeAdapter2.this.downloadItem.season = EpisodeAdapter2.this.season;
            EpisodeAdapter2.this.downloadItem.mediaType = EpisodeAdapter2.this.mediaType;
            EpisodeAdapter2.this.downloadItem.setEpisodeNumber(((PlayerController)
                    ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getEpisodeNumber());
            EpisodeAdapter2.this.downloadItem.setResumePosition(((PlayerController)
                    ((EasyPlexMainPlayer) EpisodeAdapter2.this.context).getPlayerController()).getResumePosition());

            // The lambda reads downloadItem when it runs on the IO scheduler, not when it is
            // created.
            io.reactivex.rxjava3.functions.Action runnable = () -> EpisodeAdapter2.this.episodeViewModel.save(EpisodeAdapter2.this.downloadItem);

            // ActionTask runs the save on the IO scheduler. Its Disposable goes into the adapter's
            // disposables, so each started save stays tracked there.
            Disposable tokenAction = new ActionTask(runnable)
                    .on(IoScheduler.IO)
                    .start();

            EpisodeAdapter2.this.disposables.add(tokenAction);
        }
    }
}
