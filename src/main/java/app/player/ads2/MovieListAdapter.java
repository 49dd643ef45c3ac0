/*
 * Paged RecyclerView adapter that shows each title as a backdrop image row and turns a click into
 * playback. The first bind reads the ad network from the session settings and loads or initialises
 * that network's interstitial, guarded by adLoaded. Detaching the list or any row clears the flag
 * and destroys Appodeal interstitials. Row clicks go to DialogClickListener. Playback itself
 * starts in the static playMovie, which the ad listeners and WatchToUnlockSubscriber call.
 * playMovie offers a quality list, opens the embed activity, passes the link to
 * InterstitialLoader, or builds a PlaybackRequest in playLink for the host player activity.
 */
package app.player.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import databinding.RowMovieBinding;
import app.ui.AppSettings;
import app.ui.AppUtils;
import app.ui.callbacks.DialogClickListener;
import cast.CastMember;
import download.PlaybackRequest;
import list.InterstitialLoader;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AppRepository;
import serie.MediaItem2;

public final class MovieListAdapter extends PagedListAdapter {

    /**
     * Rows are matched by id, so a title whose fields change keeps its row and is only rebound;
     * contents are compared with MediaItem2.equals. Both methods cast to MediaItem2, so the paged
     * list must hold only that type.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object a_1, Object b_1) {
            MediaItem2 oldItem = (MediaItem2) a_1;
            MediaItem2 newItem = (MediaItem2) b_1;
            return oldItem.getId().equals(newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Object a_1, @NotNull Object b_1) {
            MediaItem2 oldItem = (MediaItem2) a_1;
            MediaItem2 newItem = (MediaItem2) b_1;
            return oldItem.equals(newItem);
        }
    };
    public final UserPrefs userPrefs;
    public final SessionManager appSettings;
    public final AppRepository watchAdHelper;
    public final TokenPrefs adCounter;
    /**
     * This is the activity given to the constructor. onBindViewHolder, playMovie and playLink cast
     * it back to EasyPlexMainPlayer, so the adapter only works inside that activity.
     */
    public final Context context;
    /**
     * playMovie casts this to EasyPlexMainPlayer to hide the player banner.
     */
    public final AdListenerMarker playerListener;
    /** The repository and the user store under the names the row listeners read them by. */
    public final AppRepository mediaRepository;
    public final UserPrefs authManager;
    //appnext instance
    public Interstitial appnextInterstitial;
    //applovin instance
    public MaxInterstitialAd applovinInterstitial;
    /**
     * Guards the one-time ad setup in onBindViewHolder. It becomes true after the first bind and
     * is cleared by either detach callback and by playMovie, so the next bind after any of those
     * sets up the network again.
     */
    public boolean adLoaded = false;
    /**
     * Holds the subtitle URL taken from the movie's cast list in playMovie's single-link branch
     * and passed into the request in playLink. It is never cleared, so a movie with an empty cast
     * list reuses the previous title's value.
     */
    public String subtitleUrl;

    public MovieListAdapter(EasyPlexMainPlayer easyplexMainPlayer, AdListenerMarker playerListener, UserPrefs userPrefs, SessionManager appSettings, TokenPrefs adCounter, AppRepository watchAdHelper) {
        // Giving DIFF_CALLBACK to the base class lets it work out row inserts, moves and changes
        // when submitItems supplies a new list.
        super(DIFF_CALLBACK);
        this.context = easyplexMainPlayer;
        this.playerListener = playerListener;
        this.userPrefs = userPrefs;
        this.appSettings = appSettings;
        this.adCounter = adCounter;
        this.watchAdHelper = watchAdHelper;
        this.mediaRepository = watchAdHelper;
        this.authManager = userPrefs;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView adds the row view to the parent itself.
        RowMovieBinding binding = RowMovieBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MovieViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        final MediaItem2 item = (MediaItem2) getItem(position);
        // A PagedList with placeholders returns null for rows that are not loaded yet;
        // requireNonNull throws NullPointerException at once in that case.
        Objects.requireNonNull(item);
        AppUtils.loadImage(context, movieViewHolder.binding.moviePoster, item.getBackdropPath());

        // load the interstitial only once until the list or a row is detached
        if (!adLoaded) {
            // The setting is compared with string resources, so it must match a resource text
            // exactly. A name that matches nothing loads no ad, yet adLoaded is still set below.
            final String adNetwork = appSettings.getSettings().getAdNetwork();

            if (context.getString(R.string.vungle).equals(adNetwork)) {
                final String appId = appSettings.getSettings().getVungleId();
                Vungle.loadAd(appId, new VungleLoadCallback());
            } else if (context.getString(R.string.applovin).equals(adNetwork)) {
                //load applovin ad
                applovinInterstitial = new MaxInterstitialAd(appSettings.getSettings().getApplovinId(), (EasyPlexMainPlayer) context);
                // Replaces any earlier MAX instance; the AppLovin listeners reload whichever
                // instance this field holds.
                applovinInterstitial.loadAd();
            } else if (context.getString(R.string.appnext).equals(adNetwork)) {
                // init appnext
                Appnext.init(context);
                appnextInterstitial = new Interstitial(context, appSettings.getSettings().getAppnextId());
                // load appnext interstitial

                appnextInterstitial.loadAd();
            } else if (context.getString(R.string.ironsource).equals(adNetwork) && appSettings.getSettings().getIronSourceKey() != null) {
                // ironsource init
                IronSource.init((EasyPlexMainPlayer) context, appSettings.getSettings().getIronSourceKey(), IronSource.AD_UNIT.INTERSTITIAL);
                // IronSource and Appodeal are chosen only when their key is non-null; a null key
                // skips the branch and no ad is loaded.
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.appodeal).equals(adNetwork) && appSettings.getSettings().getAppodealKey() != null) {
                // appodeal init
                Appodeal.initialize((EasyPlexMainPlayer) context, appSettings.getSettings().getAppodealKey(), 3);
            }
            // Set even when no branch matched, so setup is not retried until a detach or playMovie
            // clears the flag.
            adLoaded = true;
        }

        // Every bind replaces the click listener with one tied to this holder and item, so a
        // recycled row acts on the title it now shows.
        movieViewHolder.binding.itemLayout.setOnClickListener(new DialogClickListener(
                11,
                movieViewHolder,
                item));
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag lets the list set up an interstitial again after it is attached again.
        adLoaded = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((MovieViewHolder) holder);
        // Runs for each row that scrolls off screen, so the ad setup in onBindViewHolder repeats
        // on the next bind after any scroll.
        adLoaded = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }


    /**
     * Static so the ad listeners, which hold only the adapter, can start playback. It clears
     * adLoaded, hides the banner, and has the player activity send the start request and save the
     * current position before the new link is opened.
     */
    public static void playMovie(MovieListAdapter movieListAdapter, MediaItem2 movie) {

        movieListAdapter.adLoaded = false;

        ((EasyPlexMainPlayer) movieListAdapter.playerListener).hidePlayerBanner();

        final Context context = movieListAdapter.context;
        final SessionManager appSettings = movieListAdapter.appSettings;

        ((EasyPlexMainPlayer) context).sendPlaybackStartRequest();
        ((EasyPlexMainPlayer) context).savePlaybackPosition();

        // Quality mode 1 lets the user pick among all states; any other value uses only the first
        // state, which must exist.
        if (appSettings.getSettings().getQualityMode() == 1) {
            //multiple qualities
            String[] qualities = new String[movie.getStates().size()];
            for (int i = 0; i < movie.getStates().size(); i++) {
                // Each label joins the quality and the size, for example "720p - 1GB". Labels
                // follow state order, so the index the dialog reports equals the state's position
                // in getStates().
                qualities[i] = (movie.getStates().get(i).getQuality() + " - " + movie.getStates().get(i).getSize());

            }
            AlertDialog.Builder alert2 = new AlertDialog.Builder(context,
                    R.style.MyAlertDialogTheme);

            alert2.setTitle(context.getString(R.string.select_qualities));

            alert2.setCancelable(true);

            alert2.setItems(qualities, new MultiChoiceClickListener(
                    0, movieListAdapter, movie));

            alert2.show();
        } else {
            //single link
            if (movie.getStates().get(0).getLink() != null && !movie.getStates().get(0).getLink().isEmpty())
                AppSettings.playbackUrl = movie.getStates().get(0).getLink();

            // The global playback and download URLs are replaced only by non-empty values, so an
            // empty field leaves the previous title's URL in place.
            if (movie.getStates().get(0).getDownloadUrl() != null && !movie.getStates().get(0).getDownloadUrl().isEmpty())
                AppSettings.downloadUrl = movie.getStates().get(0).getDownloadUrl();

            final String url = movie.getStates().get(0).getUrl();

            // Each cast entry overwrites subtitleUrl, so only the URL of the last entry is kept.
            for (CastMember subtitle : movie.getCast()) {
                movieListAdapter.subtitleUrl = subtitle.getUrl();
            }

            // State type 1 opens EmbedActivity with the raw url and the movie; any other type
            // stays in the player activity.
            if (movie.getStates().get(0).getType() == 1) {
                //embed player
                Intent i = new Intent(context, EmbedActivity.class);
                i.putExtra("link", url);
                i.putExtra("movie", movie);
                context.startActivity(i);
            } else {
                // Player type 1 passes the url to InterstitialLoader and gives the outcome to
                // QualityChoiceCallback3; any other player type plays the url directly.
                if (movie.getStates().get(0).getPlayerType() == 1) {

                    InterstitialLoader interstitialLoader = new InterstitialLoader(context);

                    if (appSettings.getSettings().getPlacementId() != null && !androidx.appcompat.widget.p1_2.n(appSettings)) {
                        // placementId and adUnitId are static, so every loader shares them.
                        // placementId changes only when the settings hold one and p1_2.n returns
                        // false; otherwise it keeps its earlier value.
                        InterstitialLoader.placementId = appSettings.getSettings().getPlacementId();
                    }

                    InterstitialLoader.adUnitId = AppSettings.adUnitId;

                    interstitialLoader.callback = new QualityChoiceCallback3(movieListAdapter, movie);

                    // The callback is set before load is called, so the outcome has a receiver.
                    interstitialLoader.load(url);
                } else {
                    movieListAdapter.playLink(movie, url);
                }
            }
        }
    }

    /**
     * Builds the request from the movie and its first state, which supplies the quality, the
     * resume position, the source, the host and the DRM data. The url argument is used in place of
     * the state's own url, so a resolved link plays.
     */
    public final void playLink(MediaItem2 movie, String url) {

        final String movieName = movie.getTitle(); //get movie name
        final String quality = movie.getStates().get(0).getQuality(); //get quality
        final int position = movie.getStates().get(0).getPosition();
        // Arguments are positional, so any change must keep this exact order of values and null
        // slots.
        final PlaybackRequest request = PlaybackRequest.create(
                movie.getId(),
                null,
                quality,
                "0",
                movieName,
                url,
                movie.getPosterPath(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                movie.getAccessType(),
                position,
                movie.getYear(),
                movie.getBackdropPath(),
                movie.getSubtitleIndex(),
                movie.getAudioIndex(),
                subtitleUrl,
                null,
                movie.getVoteAverage(),
                movie.getStates().get(0).getSource(),
                movie.getStates().get(0).getHost(),
                movie.getStates().get(0).getDrm()
        );

        ((EasyPlexMainPlayer) context).preparePlayback(request);
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final RowMovieBinding binding;
        public final MovieListAdapter adapter;
        /** The same owning adapter, under the name the ad listeners read. */
        public final MovieListAdapter outer;

        public MovieViewHolder(RowMovieBinding binding) {
            super(binding.getRoot());
            this.adapter = MovieListAdapter.this;
            this.outer = MovieListAdapter.this;
            this.binding = binding;
        }
    }

    /** Shows a page list of titles in place of the rows before. */
    public void submitItems(PagedList items) {
        // The base class compares the new list with the current one using DIFF_CALLBACK, so only
        // changed rows are rebound.
        submitList(items);
    }
}
