/*
 * Binds one season's episodes to cards and routes each card's taps through the nested
 * EpisodeHolder. Rows are read through getEpisode, which asks a paged list to load around the
 * bound position, and the first real row requests the configured rewarded ad ahead of any gate. A
 * play tap goes from onEpisodeClick, possibly through the web view countdown or subscribe sheet,
 * to playEpisode and then StreamOptionClickListener. Resolver callbacks return through openLink or
 * openLinkDirect into openSource and startPlayer, which launches the player and leaves the history
 * record in currentItem. A download tap goes onDownloadClick, downloadEpisode, startDownload.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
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
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.EpisodeCardBaseBinding;
import app.ui.AppSettings;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import castqueue.CastQueueState;
import comments.CommentsAdapter;
import download.PlaybackRequest;
import downloaddialog.AddDownloadDialog;
import downloaddialog.AddDownloadParams;
import list.InterstitialLoader;
import extractor.LinkExtractor;
import list.InterstitialLoader.ItemActionHolder;
import model.Episode;
import model.EpisodeSource;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import quality.QualityOption;
import repository.AppRepository;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * The episode list of one anime season. One adapter is built per season pick (the details
 * screen's spinner or the episodes fragment); the rows come from the season's paged list through
 * submitItems. A row's play button runs the premium / ads gate, then the source choice, and ends
 * in the in-app player, an external player or the cast queue; its download button offers the
 * download qualities behind the same kind of gate.
 */
public final class EpisodeAdapterOwner extends RecyclerView.Adapter<EpisodeAdapterOwner.EpisodeHolder> {

    /**
     * The title's id, used as the media id of both the player request and the history record.
     */
    public final String mediaId;
    public final String seasonId;
    /**
     * Kept as text and joined after a literal "S0" in titles and file names, so season "1" gives
     * "S01".
     */
    public final String seasonNumber;
    public final String seasonName;
    public final SharedPreferences preferences;
    public final UserPrefs authManager;
    public final SessionManager settingsManager;
    /**
     * The first constructor stores settingsManager here as well, so both fields can be the same
     * object.
     */
    public final SessionManager sessionManager;
    public final AppRepository repository;
    public final String mediaName;
    public final String posterPath;
    public final TokenPrefs tokenManager;
    public final Context context;
    public final String backdropPath;
    public final MediaItem2 media;
    public final String genre;
    public final String externalId;
    /** The same repository, under the name the report and comment calls read it. */
    public final AppRepository mediaRepository;
    /** The same repository, as the comments refresh reads it. */
    public final AppRepository commentsRepository;
    /** The stored settings, as the quality dialog's player launch reads them. */
    public final SessionManager settings;
    /** The signed-in account id as text (null when signed out), the owner of posted comments. */
    public final String userId;

    /** The rows; a PagedList is asked for more as its rows are bound. */
    public List<Episode> episodes;

    /** Comments of the episode whose comments dialog is open; replaced on each open. */
    public CommentsAdapter commentsAdapter;

    /** The resolvers of the last resolvable source, each replaced on every pick. */
    public InterstitialLoader linkResolver;
    public LinkExtractor linkExtractor;

    /** The history record of the last episode started, kept for the background save. */
    public CastMediaRequest currentItem;
    public CastMediaRequest currentRecord;

    /**
     * Only the field of the configured rewarded network is set, by loadRewardedAds; the others
     * stay null.
     */
    public MaxRewardedAd maxAd;
    public RewardedVideo appnextAd;
    public RewardedAd admobAd;
    /** Set once the rewarded ads were requested; detaching the list clears it. */
    public boolean adsInitialized = false;
    /**
     * Makes each countdown load its page once: it is set on the first tick and cleared in
     * onFinish.
     */
    public boolean webViewLoaded = false;
    /**
     * The running countdown; it is null again after the countdown finishes.
     */
    public CountDownTimer webViewTimer;

    /**
     * The episodes fragment's order: season group id, episode count, season name, then the
     * stores (user, settings, repository), the title and poster, the token store and the host.
     */
    public EpisodeAdapterOwner(String mediaId, String seasonId, String seasonNumber, String seasonName,
                               SharedPreferences preferences, UserPrefs authManager, SessionManager settingsManager,
                               AppRepository repository, String mediaName, String posterPath, TokenPrefs tokenManager,
                               Context context, String backdropPath, MediaItem2 media, String genre, String externalId) {
        this.mediaId = mediaId;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.seasonName = seasonName;
        this.preferences = preferences;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        // This constructor takes no separate session store, so the settings store fills both
        // roles.
        this.sessionManager = settingsManager;
        this.repository = repository;
        this.mediaName = mediaName;
        this.posterPath = posterPath;
        this.tokenManager = tokenManager;
        this.context = context;
        this.backdropPath = backdropPath;
        this.media = media;
        this.genre = genre;
        this.externalId = externalId;
        this.mediaRepository = repository;
        this.commentsRepository = repository;
        this.settings = settingsManager;
        // Read once at construction: an id of null or 0 leaves userId null, and an id of 42 gives
        // "42".
        Integer accountId = authManager.loadSubscription().getId();
        this.userId = accountId != null && accountId != 0 ? String.valueOf(accountId) : null;
    }

    /**
     * The anime details screen's order: the two settings stores side by side and the repository
     * before the host. The tokens are read from the same preferences the token store keeps them in.
     */
    public EpisodeAdapterOwner(String mediaId, String seasonId, String seasonNumber, String seasonName,
                               SharedPreferences preferences, UserPrefs authManager, SessionManager settingsManager,
                               SessionManager sessionManager, String mediaName, String posterPath, AppRepository repository,
                               Activity context, String backdropPath, MediaItem2 media, String genre, String externalId) {
        this.mediaId = mediaId;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.seasonName = seasonName;
        this.preferences = preferences;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.sessionManager = sessionManager;
        this.repository = repository;
        this.mediaName = mediaName;
        this.posterPath = posterPath;
        // A fresh token store built over preferences, rather than one passed in.
        this.tokenManager = new TokenPrefs(preferences);
        this.context = context;
        this.backdropPath = backdropPath;
        this.media = media;
        this.genre = genre;
        this.externalId = externalId;
        this.mediaRepository = repository;
        this.commentsRepository = repository;
        this.settings = settingsManager;
        Integer accountId = authManager.loadSubscription().getId();
        this.userId = accountId != null && accountId != 0 ? String.valueOf(accountId) : null;
    }

    /**
     * Shows the season's episodes. A paged list keeps loading as its last rows are bound.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void submitItems(List items) {
        // The list is kept by reference, not copied, and every row is redrawn.
        this.episodes = items;
        notifyDataSetChanged();
    }

    /** The episode of a row; binding a row of a paged list loads the pages around it. */
    public Episode getEpisode(int position) {
        // loadAround tells a PagedList which position is in use so it fetches the pages near it;
        // entries not loaded yet come back null.
        if (episodes instanceof PagedList) {
            ((PagedList<Episode>) episodes).loadAround(position);
        }
        return episodes.get(position);
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeHolder(EpisodeCardBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeHolder holder, int position) {
        Episode episode = getEpisode(position);
        if (episode == null) {
            // A placeholder of a paged list: the row stays empty until its page arrives.
            return;
        }
        // The first non-placeholder row triggers the ad request. Later binds skip it until
        // onDetachedFromRecyclerView clears the flag.
        if (!adsInitialized) {
            loadRewardedAds();
            adsInitialized = true;
        }
        // Episodes without a still show the placeholder image named in the settings.
        if (episode.getStillPath() == null) {
            AppUtils.loadImage(context, holder.binding.coverImage, settingsManager.getSettings().getDefaultMediaPlaceholderPath());
        } else {
            AppUtils.loadImage(context, holder.binding.coverImage, episode.getStillPath());
        }
        holder.binding.titleText.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        holder.binding.overviewText.setText(episode.getOverview());
        // Both are hidden on every bind, so a recycled card never shows them.
        holder.binding.progressBar.setVisibility(android.view.View.GONE);
        holder.binding.sizeText.setVisibility(android.view.View.GONE);
        // Only the icon changes when downloads are off; the click listener below is still
        // attached.
        if (settingsManager.getSettings().getEnableDownload() == 0) {
            holder.binding.downloadButton.setImageResource(R.drawable.ic_notavailable);
        }
        // New listeners are made on each bind, capturing this row's episode and position.
        holder.binding.cardView.setOnClickListener(new ClickDispatcher(holder, episode, position, 0));
        holder.binding.playButton.setOnClickListener(new EpisodePopupClickListener(holder, episode, position));
        holder.binding.downloadButton.setOnClickListener(new PopupMenuClickListener(holder, episode, position, 0));
    }

    @Override
    public int getItemCount() {
        // The count is zero until submitItems has run.
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Lets the next bind request ads again after the list is reattached.
        adsInitialized = false;
    }

    /**
     * Requests the rewarded ad of the configured network, so the ad gate can show it at once.
     */
    public void loadRewardedAds() {
        // The network name is compared with string resources; a name that matches none of them
        // loads no ad.
        String network = settingsManager.getSettings().getRewardedAdNetwork();
        if (context.getString(R.string.appnext).equals(network)) {
            appnextAd = new RewardedVideo(context, settingsManager.getSettings().getAppNextPlacementId());
            appnextAd.loadAd();
        } else if (context.getString(R.string.applovin).equals(network)) {
            // The cast requires context to be an Activity, although the first constructor accepts
            // any Context.
            maxAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinKey(), (Activity) context);
            maxAd.loadAd();
        } else if (context.getString(R.string.admob).equals(network)) {
            loadRewardedAd();
        }
    }

    /**
     * Loads an AdMob rewarded ad unless one is held. A failed load leaves admobAd null, so the
     * next call tries again.
     */
    public void loadRewardedAd() {
        if (admobAd == null) {
            RewardedAd.load(context, settingsManager.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            admobAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            admobAd = ad;
                        }
                    });
        }
    }

    /**
     * The download path once its gate passed: the download qualities of the episode, or a message
     * when it has none.
     */
    public static void downloadEpisode(EpisodeAdapterOwner owner, Episode episode) {
        // Setting 1 lists the episode's separate downloads; any other value reuses its playable
        // videos.
        List<EpisodeSource> sources = owner.settingsManager.getSettings().getSeparateDownload() == 1
                ? episode.getDownloads() : episode.getVideos();
        if (sources == null || sources.isEmpty()) {
            DialogHelper.showNoDownloadDialog(owner.context, owner.context.getString(R.string.about_no_stream_download));
            return;
        }
        // Each entry reads "server - lang", in list order, so a pick's index maps back to the same
        // source.
        String[] names = new String[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            names[i] = sources.get(i).getServer() + " - " + sources.get(i).getLang();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_quality);
        builder.setCancelable(true);
        // which indexes the same list the names were built from, so the chosen entry is the source
        // behind it.
        builder.setItems(names, (dialog, which) -> owner.startDownload(episode, sources.get(which)));
        builder.show();
    }

    /**
     * handleEpisode, startEpisode, handleEpisodeReward and openItem are aliases with the same
     * effect as downloadEpisode.
     */
    public static void handleEpisode(EpisodeAdapterOwner owner, Episode episode) {
        downloadEpisode(owner, episode);
    }

    public static void startEpisode(EpisodeAdapterOwner owner, Episode episode) {
        downloadEpisode(owner, episode);
    }

    public static void handleEpisodeReward(EpisodeAdapterOwner owner, Episode episode) {
        downloadEpisode(owner, episode);
    }

    public static void openItem(EpisodeAdapterOwner owner, Episode episode) {
        downloadEpisode(owner, episode);
    }

    /**
     * Opens the add-download dialog for the chosen download link, unless one is already shown;
     * an external link opens in the app that handles it.
     */
    public void startDownload(Episode episode, EpisodeSource source) {
        // A source marked external goes to whatever app handles its link, and no dialog opens.
        if (source.external() == 1) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(source.getLink())));
            return;
        }
        // The cast requires context to be a FragmentActivity.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        // The tag check keeps a second tap from stacking another download dialog while one is
        // shown.
        if (fragmentManager.findFragmentByTag("add_download_dialog") != null) {
            return;
        }
        AddDownloadParams params = new AddDownloadParams();
        // File name example: season "1", episode 5 named "The Start!" gives "S01E5_The Start!",
        // which filters to "S01E5_TheStart".
        params.url = source.getLink();
        // Everything except letters, digits, '_' and '-' is dropped from the file name.
        params.fileName = ("S0" + seasonNumber + "E" + episode.getEpisodeNumber() + "_" + episode.getName())
                .replaceAll("[^a-zA-Z0-9_-]", "");
        params.mediaType = "1";
        // Header and user agent are copied only when non-empty; otherwise the params fields keep
        // whatever AddDownloadParams starts with.
        if (source.getUserAgent() != null && !source.getUserAgent().isEmpty()) {
            params.userAgent = source.getUserAgent();
        }
        if (source.getHeader() != null && !source.getHeader().isEmpty()) {
            params.header = source.getHeader();
        }
        params.mediaId = String.valueOf(episode.getId());
        params.mediaName = episodeTitle(episode);
        params.mediaBackdrop = episode.getStillPath();
        // This is the same tag checked above, which is what makes the duplicate guard work.
        AddDownloadDialog.newInstance(params).show(fragmentManager, "add_download_dialog");
    }

    /** "Name : S01E5 : Title", the title the player, the download and the report show. */
    public String episodeTitle(Episode episode) {
        return mediaName + " : S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
    }

    /**
     * A source picked in link mode 1, once it needs no resolving: plays it at once.
     */
    public void openLink(Episode episode, String link, EpisodeSource source) {
        openSource(episode, link, source);
    }

    /**
     * A source picked in the other link mode, once it needs no resolving: plays it at once.
     */
    public void openLinkDirect(Episode episode, String link, EpisodeSource source) {
        // Same effect as openLink; DirectLinkResolvedCallback reaches playback through this one.
        openSource(episode, link, source);
    }

    /**
     * Plays link: embed sources in the embed screen, otherwise the in-app player.
     */
    public void openSource(Episode episode, String link, EpisodeSource source) {
        // Embed sources skip the player and carry the link in the "link" extra.
        if (source.getEmbed() == 1) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", link);
            context.startActivity(intent);
            return;
        }
        // The row index is looked up again. indexOf gives -1 when the episode is not in the list,
        // and 0 is used when no list is set.
        startPlayer(episodes != null ? episodes.indexOf(episode) : 0, episode, source, link);
    }

    /**
     * Starts the in-app player on url, with the episode's titles, the season and the header and
     * user agent of its source.
     */
    public void startPlayer(int index, Episode episode, EpisodeSource source, String url) {
        // AppSettings is written only for non-empty values; empty or missing ones leave it as it
        // was.
        if (source.getHeader() != null && !source.getHeader().isEmpty()) {
            AppSettings.header = source.getHeader();
        }
        if (source.getUserAgent() != null && !source.getUserAgent().isEmpty()) {
            AppSettings.userAgent = source.getUserAgent();
        }
        String title = "S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        // A missing vote average becomes 0.
        float rating = episode.getVoteAverage() != null ? Float.parseFloat(episode.getVoteAverage()) : 0f;
        PlaybackRequest request = PlaybackRequest.create(mediaId, null, source.getServer(), "anime", title, url,
                episode.getStillPath(), null, CastQueueUtil.getQueueIndex(episode), seasonNumber,
                String.valueOf(episode.getId()), seasonId, episode.getName(), seasonName, index,
                String.valueOf(episode.getId()), media.getPremium(), source.getHls(), externalId, backdropPath,
                episode.getHasRecap(), episode.getSkipRecapStartIn(), mediaName, genre, rating,
                source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        // The player receives the request under "easyplex_media_key" and the title under "movie".
        intent.putExtra("easyplex_media_key", request);
        intent.putExtra("movie", media);
        context.startActivity(intent);
        // The history record of what was just started.
        currentItem = new CastMediaRequest(mediaId, mediaId, posterPath, title, "", "");
        // accountId is set only when signed in, while setUserId below receives userId even when it
        // is null.
        if (userId != null) {
            currentItem.accountId = userId;
        }
        currentItem.setTitle(title);
        currentItem.setStillPath(episode.getStillPath());
        currentItem.episodeNumber = episode.getEpisodeNumber();
        currentItem.episodeId = String.valueOf(episode.getId());
        currentItem.episodeName = episode.getName();
        currentItem.seasonId = seasonId;
        currentItem.season = seasonNumber;
        currentItem.position = index;
        currentItem.setUserId(userId);
        // Both fields end up naming the same record.
        currentRecord = currentItem;
    }

    /**
     * The resolver's answer for a source picked from the adapter's source list (link mode 1):
     * several links ask which one, one link plays at once.
     */
    public static class LinkResolvedCallback implements ItemActionHolder {
        public final EpisodeAdapterOwner owner;
        public final Episode episode;
        /**
         * The episode's source list; position picks the source whose links were resolved.
         */
        public final List links;
        public final int position;

        public LinkResolvedCallback(EpisodeAdapterOwner owner, Episode episode, List links, int position) {
            this.owner = owner;
            this.episode = episode;
            this.links = links;
            this.position = position;
        }

        @Override
        public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
            // This is read before the checks, so position must be valid even when nothing
            // resolved.
            EpisodeSource source = (EpisodeSource) links.get(position);
            // Empty or missing results only show a toast, and nothing plays.
            if (qualities == null || qualities.isEmpty()) {
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            } else if (multipleQualities) {
                CharSequence[] names = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    names[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(names, (dialog, which) -> open(qualities.get(which).url, source));
                builder.show();
            } else {
                // A single quality plays without asking. Like the dialog pick, it goes through
                // open, which subclasses override to change the destination.
                open(qualities.get(0).url, source);
            }
        }

        /** Plays url, the resolved link of source. */
        public void open(String url, EpisodeSource source) {
            owner.openLink(episode, url, source);
        }

        @Override
        public void onError() {
            Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same answer for a source picked in the other link mode; the chosen link opens through
     * openLinkDirect.
     */
    public static final class DirectLinkResolvedCallback extends LinkResolvedCallback {
        public DirectLinkResolvedCallback(EpisodeAdapterOwner owner, Episode episode, List links, int position) {
            super(owner, episode, links, position);
        }

        @Override
        public void open(String url, EpisodeSource source) {
            owner.openLinkDirect(episode, url, source);
        }
    }

    /**
     * One row of the list. Its clicks reach it through the shared listeners (ClickDispatcher kind
     * 0, EpisodePopupClickListener, PopupMenuClickListener kind 0).
     */
    public final class EpisodeHolder extends RecyclerView.ViewHolder {
        public static final int CODE = 0;
        public static final int viewType = 0;
        public static final int CLASS_INIT = 0;

        public final EpisodeCardBaseBinding binding;
        /**
         * outer and owner both name the enclosing adapter.
         */
        public final EpisodeAdapterOwner outer;
        /** The same adapter, as the ads' dialog listener names it. */
        public final EpisodeAdapterOwner owner;

        public EpisodeHolder(EpisodeCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.outer = EpisodeAdapterOwner.this;
            this.owner = EpisodeAdapterOwner.this;
        }

        /**
         * The play tap: premium members play, free episodes play, and episodes that need an ad
         * show the web view countdown or the subscribe sheet first; the rest ask for premium.
         */
        public void onEpisodeClick(Episode episode, int index) {
            // An episode with no sources stops here, before any premium or ad check.
            if (episode.getSources() == null || episode.getSources().isEmpty()) {
                DialogHelper.showNoStreamEpisodeDialog(context);
                return;
            }
            int premium = media.getPremium();
            int member = androidx.appcompat.app.p_2.b(authManager);
            // The branches are checked in order. Example: premium 0, member 0 and watch-ads 1 take
            // the ad branch, and with watch-ads 0 the episode plays. Premium 1 with member 0
            // matches no branch and ends in the premium dialog.
            if (premium == 1 && member == 1) {
                playEpisode(episode, index);
            } else if (settingsManager.getSettings().getWatchAdsToUnlock() == 1 && premium != 1 && member == 0) {
                // With the web view setting on, the countdown replaces the subscribe sheet and
                // plays the episode when it ends.
                if (settingsManager.getSettings().getEnableWebview() == 1) {
                    showWebViewCountdown(episode, index);
                } else {
                    // true marks the sheet as a play gate; the download path passes false.
                    showSubscribeDialog(index, episode, true);
                }
            } else if (settingsManager.getSettings().getWatchAdsToUnlock() == 0 && premium == 0) {
                playEpisode(episode, index);
            } else if (member == 1 && premium == 0) {
                playEpisode(episode, index);
            } else {
                DialogHelper.showPremiumDialog(context);
            }
        }

        /**
         * The download tap, once downloads are on: the access setting decides between the
         * download qualities, the premium dialog and the rewarded ad.
         */
        public void onDownloadClick(Episode episode, int index) {
            String access = settingsManager.getSettings().getDownloadAccess();
            int member = androidx.appcompat.app.p_2.b(authManager);
            // Access values are matched as exact strings, spelling included; any other value
            // leaves the tap without effect.
            if ("Free".equals(access)) {
                downloadEpisode(EpisodeAdapterOwner.this, episode);
            } else if ("PremuimOnly".equals(access)) {
                if (member == 1) {
                    downloadEpisode(EpisodeAdapterOwner.this, episode);
                } else {
                    DialogHelper.showPremiumDialog(context);
                }
            } else if ("WithAdsUnlock".equals(access)) {
                if (member == 1) {
                    downloadEpisode(EpisodeAdapterOwner.this, episode);
                } else {
                    showSubscribeDialog(index, episode, false);
                }
            }
        }

        /**
         * Ten seconds of the configured web page before the episode plays.
         */
        public void showWebViewCountdown(Episode episode, int index) {
            Dialog dialog = androidx.activity.h_2.a(context, 1, R.layout.episode_webview, false);
            WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0, dialog.getWindow());
            CastQueueUtil.copyAttributes(dialog, params);
            // Full-screen and anchored at the bottom; these values take effect only when they are
            // set on the window after show, below.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Runs 10000 ms in 1000 ms steps: the page loads on the first tick and the episode
            // plays after ten seconds.
            webViewTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!webViewLoaded) {
                        WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
                        // A layout without the view still sets the flag, so later ticks do
                        // nothing.
                        if (webView != null) {
                            webView.setWebViewClient(new WebViewClient());
                            String link = settingsManager.getSettings().getWebviewLink();
                            // An empty or missing link falls back to the webview page under
                            // AppSettings.baseUrl.
                            webView.loadUrl(link != null && !link.isEmpty() ? link : AppSettings.baseUrl + "webview");
                        }
                        webViewLoaded = true;
                    }
                }

                @Override
                public void onFinish() {
                    // The dialog is dismissed before playback starts, and resetting the flag lets
                    // the next countdown load the page again.
                    dialog.dismiss();
                    playEpisode(episode, index);
                    webViewLoaded = false;
                    webViewTimer = null;
                }
            }.start();
            dialog.show();
            // Set after show, so the edited params replace the window's attributes.
            dialog.getWindow().setAttributes(params);
        }

        /**
         * The sheet that offers a rewarded ad (play or download afterwards) or going premium.
         */
        public void showSubscribeDialog(int index, Episode episode, boolean play) {
            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_subscribe, false));
            CastQueueUtil.copyAttributes(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // The play flag travels to the ad listener together with this holder, the episode, the
            // row and the sheet.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, episode, index, play, dialog));
            // Going premium closes this sheet first, so the premium dialog is not stacked over it.
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                dialog.dismiss();
                DialogHelper.showPremiumDialog(context);
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 1));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /**
         * Plays the episode once its gate passed: the server list when the setting asks for it,
         * otherwise the first source.
         */
        public void playEpisode(Episode episode, int index) {
            // The cast session is looked up before the choice and handed to the source listener.
            CastSession castSession = androidx.datastore.preferences.protobuf.e_2.b(context);
            // Setting 1 lists every source as "server - lang"; otherwise the first source is taken
            // without asking.
            if (settingsManager.getSettings().getServerDialogSelection() == 1) {
                String[] names = new String[episode.getSources().size()];
                for (int i = 0; i < episode.getSources().size(); i++) {
                    names[i] = episode.getSources().get(i).getServer() + " - " + episode.getSources().get(i).getLang();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.source_quality);
                builder.setCancelable(true);
                builder.setItems(names, new StreamOptionClickListener(this, episode, castSession, index, 0));
                builder.show();
            } else {
                // Calling onClick directly with position 0 and no dialog acts like picking the
                // first list entry.
                new StreamOptionClickListener(this, episode, castSession, index, 0).onClick(null, 0);
            }
        }

        /**
         * handleRewardedEpisode, loadEpisode, handleReward and onItemSelected all play directly
         * and skip the gate in onEpisodeClick.
         */
        public void handleRewardedEpisode(Episode episode, int index) {
            playEpisode(episode, index);
        }

        public void loadEpisode(Episode episode, int index) {
            playEpisode(episode, index);
        }

        public void handleReward(Episode episode, int index) {
            playEpisode(episode, index);
        }

        public void onItemSelected(Episode episode, int index) {
            playEpisode(episode, index);
        }

        /**
         * Unlike the aliases above, this one goes through the full gate.
         */
        public void selectEpisode(Episode episode, int index) {
            onEpisodeClick(episode, index);
        }

        /**
         * The in-app player on url, for the episode at index.
         */
        public void playEpisode(int index, Episode episode, EpisodeSource source, String url) {
            // This method and the next three are interchangeable; each ends in startPlayer with
            // the given row index.
            startPlayer(index, episode, source, url);
        }

        public void startEpisodePlayback(int index, Episode episode, EpisodeSource source, String url) {
            startPlayer(index, episode, source, url);
        }

        public void startStreaming(int index, Episode episode, EpisodeSource source, String url) {
            startPlayer(index, episode, source, url);
        }

        public void playSource(int index, Episode episode, EpisodeSource source, String url) {
            startPlayer(index, episode, source, url);
        }

        /**
         * Offers url to the connected receiver: play now, play next or add to the queue.
         */
        public void castEpisode(Episode episode, CastSession session, String url) {
            // The title is the full episode title; the subtitle is the episode name alone.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, episodeTitle(episode));
            metadata.putString(MediaMetadata.KEY_SUBTITLE, episode.getName());
            // A still is optional; without one the receiver gets no image.
            if (episode.getStillPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(episode.getStillPath())));
            }
            MediaInfo mediaInfo = new MediaInfo.Builder(url)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                    .setMediaTracks(new ArrayList<>())
                    .build();
            RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
            // Without a remote client the cast stops with a toast and no menu.
            if (remoteMediaClient == null) {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
            CastQueueState queueState = CastQueueState.getInstance(context);
            PopupMenu popupMenu = new PopupMenu(context, binding.cardView);
            // A detached or empty queue gets the detached menu; otherwise the full queue menu is
            // shown.
            popupMenu.getMenuInflater().inflate(queueState.detached || queueState.getCount() == 0
                    ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popupMenu.getMenu());
            // MenuRewardListener kind 1 handles the menu's choices, using the built MediaInfo and
            // the client.
            popupMenu.setOnMenuItemClickListener(new MenuRewardListener(1, this, mediaInfo, remoteMediaClient));
            popupMenu.show();
        }

        public void startCasting(Episode episode, CastSession session, String url) {
            castEpisode(episode, session, url);
        }

        /**
         * Receives the links a resolvable source gave, and lets the user pick one of them; the
         * pick goes to StreamOptionClickListener2 (cast, player sheet or the in-app player).
         */
        public final class LinksCallback implements ItemActionHolder {
            /**
             * Kept so the quality listener can reach this holder.
             */
            public final EpisodeHolder holder = EpisodeHolder.this;
            public final Episode episode;
            public final int index;

            public LinksCallback(Episode episode, int index) {
                this.episode = episode;
                this.index = index;
            }

            @Override
            public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
                // Empty or missing results show a toast and open nothing.
                if (qualities == null || qualities.isEmpty()) {
                    Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                    return;
                }
                // multipleQualities is not consulted, so even a single quality is offered in a
                // list.
                CharSequence[] names = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    names[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The pick index goes to StreamOptionClickListener2 together with the whole
                // qualities list.
                builder.setItems(names, new StreamOptionClickListener2(this, episode, qualities, index));
                builder.show();
            }

            @Override
            public void onError() {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
