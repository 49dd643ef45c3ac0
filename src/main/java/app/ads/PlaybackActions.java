/*
 * Holds the playing state shared by every episode row of one screen: the context, the settings,
 * the AdMob rewarded ad and the last player request. Each row uses an inner PlaybackActionHandler.
 * playSerie and playMedia both call play, which saves any episode-specific header and user agent
 * and then takes one of three paths: the embed page, resolving a host link through
 * InterstitialLoader with a callback, or startPlayback, which builds a PlaybackRequest and opens
 * the built-in player.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;

import app.ui.AppSettings;
import download.PlaybackRequest;
import list.InterstitialLoader;
import model.Episode2;
import prefs.SessionManager;
import prefs.UserPrefs;

/**
 * The play action of an episode row (an Episode2 of a series or an anime): the rewarded ad
 * listeners call playSerie or playMedia on the row's handler. Playing opens the embed page,
 * resolves a host link first (StreamUrlCallback, QualityPickerCallback) or starts the built-in
 * player.
 */
public final class PlaybackActions {

    public final Context context;
    /** The stored settings; also read as settingsManager. */
    public final SessionManager sessionManager;
    public final SessionManager settingsManager;
    public final UserPrefs authManager;
    /** The AdMob rewarded ad, loaded when the actions are made and again after each show. */
    public RewardedAd rewardedAd;
    /** The last request the built-in player was started with. */
    public PlaybackRequest mediaKey;

    public PlaybackActions(Context context, SessionManager sessionManager, UserPrefs authManager) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.settingsManager = sessionManager;
        this.authManager = authManager;
        // The first ad load starts here, so sessionManager and its settings must be ready before
        // the actions are built.
        loadRewardedAd();
    }

    /**
     * Loads only when none is held; a failed load leaves it null, so the next call tries again.
     */
    public void loadRewardedAd() {
        // Nothing loads when no reward unit id is set.
        if (this.rewardedAd == null && sessionManager.getSettings().getAdmobRewardUnitId() != null) {
            RewardedAd.load(context, sessionManager.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    PlaybackActions.this.rewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // The loaded ad is stored on the outer actions, where the row listeners and
                    // MovieListBindingBase read and clear it.
                    PlaybackActions.this.rewardedAd = ad;
                }
            });
        }
    }

    /**
     * The handler of one row. The listeners reach the actions through outer (also read as
     * actions and owner).
     */
    public final class PlaybackActionHandler {
        /** A request code the ad listeners read; it carries no state. */
        public static final int AD_REQUEST_CODE = 0;

        public final PlaybackActions outer;
        public final PlaybackActions actions;
        public final PlaybackActions owner;

        public PlaybackActionHandler() {
            this.outer = PlaybackActions.this;
            this.actions = PlaybackActions.this;
            this.owner = PlaybackActions.this;
        }

        /** A series episode, after the reward or straight away. */
        public void playSerie(Episode2 episode, int position) {
            // The position is passed on so that a direct play can give it to startPlayback.
            play(episode, position, new StreamUrlCallback(this, episode));
        }

        /** Any other episode, after the reward or straight away. */
        public void playMedia(Episode2 episode) {
            // Position 0 is passed because this path has no row position.
            play(episode, 0, new QualityPickerCallback(this, episode));
        }

        /**
         * The episode's link: the embed page, a host link resolved first, or the built-in player.
         * A non-empty header or user agent replaces the stored one.
         */
        public void play(Episode2 episode, int position, InterstitialLoader.ItemActionHolder resolved) {
            if (episode.getHeader() != null && !episode.getHeader().isEmpty()) {
                // These static fields keep their value for later plays; an episode with no header
                // leaves the previous episode's header in place.
                AppSettings.header = episode.getHeader();
            }
            if (episode.getUserAgent() != null && !episode.getUserAgent().isEmpty()) {
                AppSettings.userAgent = episode.getUserAgent();
            }
            // Only the exact string "1" selects the embed page; a null embed value falls through
            // to the other checks.
            if ("1".equals(episode.getEmbed())) {
                Intent intent = new Intent(outer.context, EmbedActivity.class);
                intent.putExtra("link", episode.getLink());
                outer.context.startActivity(intent);
            } else if (episode.getSupportedHosts() == 1) {
                // With the player chooser on, the resolved link goes to the player sheet.
                if (outer.sessionManager.getSettings().getPlayerMode() == 1) {
                    // In chooser mode the caller's callback is replaced, so the resolved links
                    // open the player sheet.
                    resolved = new InterstitialHolder(this, episode);
                }
                InterstitialLoader loader = new InterstitialLoader(outer.context);
                if (outer.sessionManager.getSettings().getHostsApiKey() != null) {
                    // The static key is only overwritten when one is set, so a null setting leaves
                    // the previous key.
                    InterstitialLoader.apiKey = outer.sessionManager.getSettings().getHostsApiKey();
                }
                InterstitialLoader.serverUrl = AppSettings.serverUrl;
                // The listener must be set before resolve, because resolve reports to it.
                loader.listener = resolved;
                loader.resolve(episode.getLink());
            } else {
                startPlayback(position, episode, episode.getLink());
            }
        }

        /**
         * Starts the built-in player on the episode with the given link.
         */
        public void startPlayback(int position, Episode2 episode, String url) {
            // The season always gets a "S0" prefix: season 2, episode 5, "Pilot" gives "S02E5 :
            // Pilot", and season 12 gives "S012E5 : Pilot".
            String title = "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
            // The request is stored on the outer actions before the player starts, so later code
            // can read the last request that was started.
            outer.mediaKey = PlaybackRequest.create(String.valueOf(episode.getSerieId()), null, episode.getSeasonName(), "1", title, url,
                    episode.getStillPath(), null, episode.getEpisodeId(), String.valueOf(episode.getSeasonNumber()),
                    String.valueOf(episode.getEpisodeId()), String.valueOf(episode.getSeasonId()), episode.getEpisodeName(),
                    episode.getAirDate(), position, String.valueOf(episode.getEpisodeId()), episode.getPremium(), 0, episode.getImdbId(),
                    episode.getPosterPath(), episode.getRecapStart(), episode.getRecapEnd(), episode.getSerieName(), null,
                    episode.getVoteAverage(), episode.getDrmType(), episode.getDrmLicenseUrl(), episode.getDrmEnabled());
            Intent intent = new Intent(outer.context, EasyPlexMainPlayer.class);
            // The player reads the request under this key.
            intent.putExtra("easyplex_media_key", outer.mediaKey);
            outer.context.startActivity(intent);
        }

        public static void playEpisode(PlaybackActionHandler handler, Episode2 episode, String url) {
            // Always plays from position 0.
            handler.startPlayback(0, episode, url);
        }
    }

    // The deferred deliveries of CallbackAdapter and CallbackDispatcher, as DownloadActions has them.
    /** Receives payload when a deferred delivery runs. */
    public DownloadActions.Callback callback;
    public Object payload;
    /** Told of currentAction when a deferred action runs. */
    public ActionListener actionListener;
    public Object currentAction;

    public interface ActionListener {
        void onAction(Object action);
    }
}
