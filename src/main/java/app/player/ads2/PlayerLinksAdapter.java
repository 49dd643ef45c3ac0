/*
 * A paged list adapter for the player screen: each bind draws a poster and a premium badge and
 * attaches a click listener, and the first bind after a reset starts loading the interstitial of
 * whichever ad network the session settings name. playMovie hides the list and tells the player
 * that playback is starting and to save its position. It then takes the first season's first
 * episode and either opens a server dialog, opens the first source's link in an embed screen,
 * sends it through an InterstitialLoader resolver, or plays it directly. The adLoaded flag is
 * shared state: binding sets it, and playMovie and both detach callbacks clear it so that the next
 * bind loads an ad again. The nested callbacks carry the values a playback request needs until the
 * resolver or a dialog choice answers.
 */
package app.player.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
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

import java.util.ArrayList;
import java.util.Objects;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import app.ui.callbacks.ActionClickListener2;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.TextUtil;
import cast.CastMember;
import download.PlaybackRequest;
import databinding.RowMovieBinding;
import app.ui.AppSettings;
import app.ui.AppUtils;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AppRepository;
import model.Episode;
import model.EpisodeSource;
import quality.QualityOption;
import serie.MediaItem2;
import list.InterstitialLoader;

/**
 * PlayerLinksAdapter
 *
 * Lists the player's movies and starts playback of the chosen one.
 * The configured interstitial network is loaded once, on the first bind,
 * and released again when the adapter or a row is detached.
 */
public final class PlayerLinksAdapter extends PagedListAdapter<MediaItem2, PlayerLinksAdapter.LinkViewHolder> {

    /**
     * Rows are the same item when their ids are equal and unchanged when the items are equal; the
     * left item's getId() must be non-null or the comparison throws.
     */
    public static final DiffUtil.ItemCallback<MediaItem2> DIFF_CALLBACK = new DiffUtil.ItemCallback<MediaItem2>() {
        @Override public boolean areItemsTheSame(@NonNull MediaItem2 a, @NonNull MediaItem2 b) {
            return a.getId().equals(b.getId());
        }
        // Content comparison relies on MediaItem2.equals, so two distinct instances count as
        // changed unless that class defines equality by value.
        @SuppressLint("DiffUtilEquals")
        @Override public boolean areContentsTheSame(@NonNull MediaItem2 a, @NonNull MediaItem2 b) {
            return a.equals(b);
        }
    };

    public final Context       context;
    /**
     * playMovie casts this to EasyPlexMainPlayer to hide the movie list, so it must be the player
     * screen.
     */
    public final AdListenerMarker adManagerHost;
    /** The player screen and the settings under the names the ad listeners read them by. */
    public final AdListenerMarker activity;
    /**
     * The same object as sessionManager, because the constructor assigns both names from one
     * argument.
     */
    public final SessionManager config;
    public final UserPrefs     userPrefs;
    public final SessionManager      sessionManager;
    public final TokenPrefs prefs;
    public final AppRepository                 repository;
    /**
     * True once a bind has started an ad load; playMovie and both detach callbacks clear it, so
     * the next bind loads again.
     */
    public       boolean       adLoaded            = false;
    /**
     * Created and loaded only when the configured network is AppLovin.
     */
    public       MaxInterstitialAd maxInterstitialAd;
    /**
     * The Appnext interstitial, set only for that network and cleared on any detach.
     */
    public       Interstitial      interstitialAd;
    /**
     * Name of the last cast member of the movie most recently sent down the non-dialog path; an
     * empty cast list leaves the earlier value in place. QualityPickListener reads it when it
     * plays.
     */
    public       String            subtitle;
    /**
     * A new loader is made for each play of a supported-host source and replaces the previous one.
     */
    public       InterstitialLoader interstitialHelper;

    /**
     * context is typed as the player activity, which lets the adapter cast it back to
     * EasyPlexMainPlayer wherever it starts playback or initializes an ad SDK.
     */
    public PlayerLinksAdapter(
            EasyPlexMainPlayer context,
            AdListenerMarker adManagerHost,
            UserPrefs userPrefs,
            SessionManager sessionManager,
            TokenPrefs prefs,
            AppRepository repository) {
        super(DIFF_CALLBACK);
        this.context        = context;
        this.adManagerHost  = adManagerHost;
        this.activity       = adManagerHost;
        this.userPrefs      = userPrefs;
        this.sessionManager = sessionManager;
        this.config         = sessionManager;
        this.prefs          = prefs;
        this.repository     = repository;
    }

    @NonNull @Override
    public LinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinkViewHolder(RowMovieBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Loads the configured interstitial network on the first bind.
     */
    @Override
    public void onBindViewHolder(@NonNull LinkViewHolder holder, int position) {
        // With placeholders enabled, getItem returns null for rows not loaded yet; requireNonNull
        // turns that into an immediate NullPointerException at bind time.
        MediaItem2 data = getItem(position);
        Objects.requireNonNull(data);
        // The poster path drawn here is also what playMovie passes on as the video item id.
        AppUtils.loadImage(context, holder.binding.moviePoster, data.getPosterPath());


        if (!adLoaded) {
            // The setting is compared with localized string resources, so it must equal one of
            // those values exactly; any other value loads nothing.
            String adType = sessionManager.getSettings().getAdNetwork();
            if (context.getString(R.string.vungle).equals(adType)) {
                Vungle.loadAd(sessionManager.getSettings().getVungleInterstitialId(), new VungleLoadCallback2());
            } else if (context.getString(R.string.applovin).equals(adType)) {
                // AppLovin's interstitial needs the player activity, hence the cast of context.
                maxInterstitialAd = new MaxInterstitialAd(sessionManager.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                maxInterstitialAd.loadAd();
            } else if (context.getString(R.string.appnext).equals(adType)) {
                // Appnext is initialized before its interstitial is built, on every load that
                // selects it.
                Appnext.init(context);
                interstitialAd = new Interstitial(context, sessionManager.getSettings().getAppnextPlacementId());
                interstitialAd.loadAd();
            } else if (context.getString(R.string.ironsource).equals(adType) && sessionManager.getSettings().getIronsourceAppKey() != null) {
                // This branch also needs a non-null IronSource app key; with a null key the next
                // check compares the Appodeal name, which cannot match, so nothing is loaded.
                IronSource.init((EasyPlexMainPlayer) context, sessionManager.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.appodeal).equals(adType) && sessionManager.getSettings().getAppodealAppKey() != null) {
                // Appodeal is only initialized for interstitials here; unlike the other networks,
                // no load call follows.
                Appodeal.initialize((EasyPlexMainPlayer) context, sessionManager.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL);
            }
            // Set even when no network matched or a key was missing, so a skipped load is not
            // retried until playMovie or a detach clears the flag.
            adLoaded = true;
        }


        // Only a premium value of exactly 1 shows the badge; any other value hides it, which also
        // resets recycled rows.
        if (data.getPremium() == 1) {

            holder.binding.premiumBadge.setVisibility(View.VISIBLE);

        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }

        // A new listener on each bind carries this row's holder and item, so a recycled view never
        // keeps the previous item's click.
        holder.binding.itemLayout.setOnClickListener(
                new ActionClickListener2(16, holder, data));
    }

    // ---- play handler ----

    public void playMovie(MediaItem2 data) {
        // Cleared so the next bind loads a fresh interstitial. The list is then hidden and the
        // player is told to start and to save its position, all before a source is chosen, so
        // these steps happen even if the server dialog is cancelled.
        adLoaded = false;
        ((EasyPlexMainPlayer) adManagerHost).
                binding.moviesListLayout.setVisibility(View.GONE);
        ((EasyPlexMainPlayer) context).sendPlaybackStartRequest();
        ((EasyPlexMainPlayer) context).savePlaybackPosition();

        // With server dialog selection set to 1 the user picks among every source of the first
        // season's first episode; otherwise the first source is used. Both paths throw if the item
        // has no season, episode or source.
        if (sessionManager.getSettings().getServerDialogSelection() == 1) {
            // Each name is "server - label", so a source on server S1 labelled 720p shows as "S1 -
            // 720p", and the picked index matches the source index.
            String[] names = new String[((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().size()];
            for (int i = 0; i < ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().size(); i++) {
                names[i] = ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(i)).getServer() + " - " + ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(i)).getLabel();
            }
            AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            b.setTitle(context.getString(R.string.select_qualities));
            b.setCancelable(true);
            // StreamChoiceListener gets the adapter and the item and handles the picked index.
            b.setItems(names, new StreamChoiceListener(this, data));
            b.show();
        } else {
            // The first source's request values are kept globally for the player.
            if (((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getHeader() != null && !((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getHeader().isEmpty()) {
                // Only non-empty values overwrite the global header and user agent, so a null or
                // empty one leaves whatever an earlier play stored.
                AppSettings.header = ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getHeader();
            }
            if (((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getUserAgent() != null && !((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getUserAgent().isEmpty()) {
                AppSettings.userAgent = ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getUserAgent();
            }
            // The group id is the first season's id as text, and the queue position comes from
            // CastQueueUtil for the first episode.
            String groupId             = String.valueOf(data.getSeasons().get(0).getId());
            Integer CurrentPosition = CastQueueUtil.positionOf((Episode) data.getSeasons().get(0).getEpisodes().get(0));
            String category            = ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getName();
            String DefaultEpisodeNumber  = String.valueOf(((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getId());
            // currentSeasonNumber and showTitle both hold the season number, and episodeNumber and
            // DefaultEpisodeNumber both hold the episode's id as text.
            String currentSeasonNumber = data.getSeasons().get(0).getSeasonNumber();
            String showTitle  = data.getSeasons().get(0).getSeasonNumber();
            String episodeNumber       = String.valueOf(((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getId());
            // tvSeasonNumberEpisode carries the episode's backdrop path into the request.
            String tvSeasonNumberEpisode                 = ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getBackdropPath();
            // A null or non-numeric rating counts as 0.
            float rating               = AppUtils.parseRating(((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getRating());
            String type                = ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getServer();
            // The pieces run "S0", the season number and "E", then the episode number, " : " and
            // the episode name; for season 2, episode 5 named Pilot they are "S0", "2", "E", 5, "
            // : ", "Pilot".
            String title               = TextUtil.concat("S0", currentSeasonNumber, "E").append(((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getEpisodeNumber()).append(" : ").append(((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getName()).toString();
            String link                = ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getLink();
            String videoItemId         = data.getPosterPath();
            Integer episodeId          = ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getEpisodeId();
            Integer seasonId = ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSeasonId();
            // movieItemId takes the source's getHls value and drm its getDrm value; both go
            // unchanged into every request built below.
            int movieItemId         = ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getHls();
            int drm                 = ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getDrm();
            String streamLanguage      = ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getLanguage();
            String streamQuality       = ((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getQuality();

            // The last entry's value is the one that is kept.
            for (CastMember c : data.getCastList()) subtitle = c.getName();

            // An embed source opens EmbedActivity with the raw link as the "link" extra and never
            // calls preparePlayback.
            if (((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", link);
                context.startActivity(intent);
            } else if (((EpisodeSource) ((Episode) data.getSeasons().get(0).getEpisodes().get(0)).getSources().get(0)).getSupportedHosts() == 1) {
                // For a supported host, a fresh loader gets the shared token and the callback
                // below, and find(link) starts the lookup, whose answer arrives through onSuccess
                // or onError.
                interstitialHelper = new InterstitialLoader(context);
                if (sessionManager.getSettings().getApiKey() != null && !androidx.appcompat.widget.p1_2.n(sessionManager)) {
                    InterstitialLoader.apiKey = com.applovin.impl.adview.z_2.c(sessionManager, interstitialHelper);
                }
                // token is static, so every loader shares the value copied from AppSettings at
                // this moment.
                InterstitialLoader.token = AppSettings.token;
                // The anonymous callback captures this call's local values, so a later playMovie
                // cannot change what this answer plays.
                interstitialHelper.listener = new LinksCallback() {
                    @Override
                    public void onSuccess(ArrayList<QualityOption> qualities, boolean hasMultipleQualities) {
                        // Several qualities open a picker, and a null list with that flag only
                        // shows a toast. With one quality the first option's url is played, so
                        // that list must hold at least one entry.
                        if (hasMultipleQualities) {
                            if (qualities != null) {
                                CharSequence[] qualityNames = new CharSequence[qualities.size()];
                                // Each entry shows its option's quality label, in list order, so
                                // the picked index is the option's index.
                                for (int i = 0; i < qualities.size(); i++) qualityNames[i] = qualities.get(i).quality;
                                AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                                b.setTitle(context.getString(R.string.select_qualities));
                                b.setCancelable(true);
                                // The picker's listener gets this callback rather than the
                                // adapter, plus every captured value, so it can build the request
                                // for the chosen option's url.
                                b.setItems(qualityNames, new QualityDialogClickListener2(this, data, type, "1", title, qualities,
                                        tvSeasonNumberEpisode, CurrentPosition, currentSeasonNumber, episodeNumber,
                                        groupId, category, showTitle, DefaultEpisodeNumber,
                                        movieItemId, videoItemId, episodeId, seasonId, rating, streamLanguage, streamQuality, drm));

                                b.show();
                            } else {
                                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ((EasyPlexMainPlayer) context).preparePlayback(
                                    PlaybackRequest.create(data.getId(), null,
                                            type, "1", title, qualities.get(0).url, tvSeasonNumberEpisode,
                                            null, CurrentPosition, currentSeasonNumber, episodeNumber, groupId,
                                            category, showTitle,
                                            null, DefaultEpisodeNumber, data.getPremium(),
                                            movieItemId, data.getExternalId(),
                                            videoItemId, episodeId, seasonId, subtitle, data.getSkipTime(), rating,
                                            streamLanguage, streamQuality, drm));
                        }
                    }

                    @Override
                    public void onError() {
                        // A resolver failure only shows a toast; the movie list stays hidden,
                        // since playMovie hid it first.
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    }
                };
                interstitialHelper.find(link);
            } else {
                ((EasyPlexMainPlayer) context).preparePlayback(
                        PlaybackRequest.create(data.getId(), null,
                                type, "1", title, link, tvSeasonNumberEpisode,
                                null, CurrentPosition, currentSeasonNumber, episodeNumber,
                                groupId, category, showTitle,
                                null, DefaultEpisodeNumber, data.getPremium(),
                                movieItemId, data.getExternalId(),
                                videoItemId, episodeId, seasonId, subtitle, data.getSkipTime(), rating,
                                streamLanguage, streamQuality, drm));
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clearing the flag and the Appnext reference and destroying Appodeal's interstitial means
        // the next bind after the adapter is attached again initializes its network anew.
        super.onDetachedFromRecyclerView(recyclerView);
        adLoaded = false; interstitialAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull LinkViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Runs for each row that leaves the window, so scrolling alone clears the flag, and the
        // next bind of any row loads the interstitial again.
        adLoaded = false; interstitialAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /**
     * Holds the inflated movie row binding for one list item.
     */
    public final class LinkViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final RowMovieBinding binding;
        // Adapter that created this holder, as the ad listeners read it
        public final PlayerLinksAdapter outer = PlayerLinksAdapter.this;
        public LinkViewHolder(RowMovieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The resolver callback of playMovie: its quality dialog (QualityDialogClickListener2) plays the
     * pick through this adapter.
     */
    public abstract class LinksCallback implements InterstitialLoader.ItemActionHolder {
        /**
         * The enclosing adapter, fixed when playMovie creates the callback.
         */
        public final PlayerLinksAdapter adapter = PlayerLinksAdapter.this;
    }

    /**
     * The resolver callback of a source picked in the server dialog (StreamChoiceListener). It holds
     * what the request needs besides the link: several links go to a quality dialog
     * (PlayerLaunchListener), one link plays at once.
     */
    public static final class QualityPickListener implements InterstitialLoader.ItemActionHolder {
        /**
         * Each value is stored as given and passed unchanged to the picker or to the request; none
         * is checked for null.
         */
        public final PlayerLinksAdapter adapter;
        public final MediaItem2 movie;
        public final String quality;
        public final String title;
        public final String slug;
        public final Integer queueIndex;
        public final String groupTitle;
        public final String episodeId;
        public final String groupId;
        public final String episodeTitle;
        public final String seriesTitle;
        public final String seasonNumber;
        public final int priority;
        public final String cover;
        public final Integer recapStart;
        public final Integer hasRecap;
        public final float rating;
        public final String serverName;
        public final String streamId;
        public final int sourceId;

        /**
         * Copies all twenty values, so the callback holds everything it needs whenever the
         * resolver answers.
         */
        public QualityPickListener(PlayerLinksAdapter adapter, MediaItem2 movie, String quality, String title, String slug,
                                   Integer queueIndex, String groupTitle, String episodeId, String groupId, String episodeTitle,
                                   String seriesTitle, String seasonNumber, int priority, String cover, Integer recapStart,
                                   Integer hasRecap, float rating, String serverName, String streamId, int sourceId) {
            this.adapter = adapter;
            this.movie = movie;
            this.quality = quality;
            this.title = title;
            this.slug = slug;
            this.queueIndex = queueIndex;
            this.groupTitle = groupTitle;
            this.episodeId = episodeId;
            this.groupId = groupId;
            this.episodeTitle = episodeTitle;
            this.seriesTitle = seriesTitle;
            this.seasonNumber = seasonNumber;
            this.priority = priority;
            this.cover = cover;
            this.recapStart = recapStart;
            this.hasRecap = hasRecap;
            this.rating = rating;
            this.serverName = serverName;
            this.streamId = streamId;
            this.sourceId = sourceId;
        }

        @Override
        public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
            // Several qualities open a picker whose PlayerLaunchListener gets this callback and
            // every stored value. One quality plays the first option's url at once, so that list
            // must not be empty.
            if (multipleQualities) {
                if (qualities != null) {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).quality;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(adapter.context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    builder.setItems(labels, new PlayerLaunchListener(this, movie, quality, "1", title, qualities, slug,
                            queueIndex, groupTitle, episodeId, groupId, episodeTitle, seriesTitle, seasonNumber, priority,
                            cover, recapStart, hasRecap, rating, serverName, streamId, sourceId));
                    builder.show();
                } else {
                    Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The request mixes the stored values with ones read from movie now (id, premium,
                // referer and parent holder) and with the adapter's current subtitle.
                PlaybackRequest request = PlaybackRequest.create(movie.getId(), null, quality, "1", title, qualities.get(0).url,
                        slug, null, queueIndex, groupTitle, episodeId, groupId, episodeTitle, seriesTitle, null, seasonNumber,
                        movie.getPremium(), priority, movie.getReferer(), cover, recapStart, hasRecap, adapter.subtitle,
                        movie.getParentHolder(), rating, serverName, streamId, sourceId);
                ((EasyPlexMainPlayer) adapter.context).preparePlayback(request);
            }
        }

        @Override
        public void onError() {
            // A failure only shows a toast; nothing is retried.
            Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows a page list of titles in place of the rows before. */
    public void submitItems(PagedList<MediaItem2> items) {
        // submitList diffs the new list against the current one with DIFF_CALLBACK: equal ids
        // match rows, and equals decides whether a matched row is rebound.
        submitList(items);
    }
}
