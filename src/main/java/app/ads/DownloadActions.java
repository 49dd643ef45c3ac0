/*
 * Holds the app services a latest-episode row needs and, through its inner handler, sends an
 * episode to the in-app player, the cast queue or the add-download dialog. proceedWith decides by
 * getSupportedHosts: 1 resolves the link and hands the results to a QualitySelectionListener, any
 * other value plays the stored link. An episode left in pending continues when
 * onInterstitialClosed runs, and proceedWith clears pending first so the same episode cannot
 * continue twice. The static helpers take the handler explicitly and reach context through its
 * outer instance; several cast context to FragmentActivity, so it must be one.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.ui.listeners.MenuRewardListener;
import castqueue.CastQueueState;
import download.PlaybackRequest;
import downloaddialog.AddDownloadDialog;
import downloaddialog.AddDownloadParams;
import list.InterstitialLoader;
import model.Episode2;
import prefs.SessionManager;
import prefs.TokenPrefs;
import repository.AppRepository;

/**
 * What a latest episode (Episode2) can be sent to once its link is known: the in-app player, the
 * cast queue or the downloads, behind the interstitial the settings may ask for. The handler of
 * one episode carries these actions; a deferred delivery (callback, payload) runs on the main
 * thread once the interstitial is gone.
 */
public final class DownloadActions {
    /**
     * Starts activities and shows toasts and dialogs; castEpisode and startDownload cast it to
     * FragmentActivity, so it must be an activity.
     */
    public final Context context;
    /**
     * settingsManager, sessionManager and settings all refer to the one SessionManager the
     * constructor receives.
     */
    public final SessionManager settingsManager;
    public final SessionManager sessionManager;
    public final SessionManager settings;
    public final TokenPrefs tokenManager;
    public final AppRepository repository;
    /** The interstitial shown before the pending episode continues; null once spent. */
    public InterstitialAd interstitialAd;
    /** Receives payload when a deferred delivery runs. */
    public Callback callback;
    /**
     * The value callback.deliver receives when a deferred delivery runs.
     */
    public Object payload;

    public DownloadActions(Context context, SessionManager settingsManager, TokenPrefs tokenManager, AppRepository repository) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.sessionManager = settingsManager;
        this.settings = settingsManager;
        this.tokenManager = tokenManager;
        this.repository = repository;
    }

    /** Receives what a deferred delivery carries. */
    public interface Callback {
        void deliver(Object payload);
    }

    /**
     * The actions of one episode.
     */
    public final class DownloadActionHandler {
        /**
         * outer and actions are both the enclosing DownloadActions; the static helpers read
         * context through outer.
         */
        public final DownloadActions outer = DownloadActions.this;
        public final DownloadActions actions = DownloadActions.this;
        /** The episode waiting for the interstitial to close. */
        public Episode2 pending;

        /**
         * Continues with episode: a resolvable host is resolved first and its links go to the
         * quality choice; any other link plays at once.
         */
        public void proceedWith(Episode2 episode) {
            // pending is cleared before anything else, so an interstitial closing later finds
            // nothing left to continue.
            pending = null;
            // Only a supported-hosts value of exactly 1 goes through the resolver; 0 or any other
            // value plays the link as stored.
            if (episode.getSupportedHosts() == 1) {
                InterstitialLoader loader = new InterstitialLoader(context);
                // The callback is set before resolve so the resolved links have a receiver when
                // they arrive.
                loader.callback = new QualitySelectionListener(this, episode);
                loader.resolve(episode.getLink());
            } else {
                playEpisode(this, episode, episode.getLink());
            }
        }

        /** A rewarded ad was watched to its end: the episode continues. */
        public void onAdCompleted(Episode2 episode) {
            proceedWith(episode);
        }

        /** Downloads the episode's own link. */
        public void startDownload(Episode2 episode) {
            // Passes the episode's stored link to the static form, the same path
            // startStreamDownload takes with a resolved link.
            startDownload(this, episode, episode.getLink());
        }

        /** The interstitial was closed: the pending episode continues. */
        public void onInterstitialClosed() {
            // With no pending episode a closed interstitial does nothing.
            if (pending != null) {
                proceedWith(pending);
            }
        }

        /** Plays url for the episode in the in-app player. */
        public static void playEpisode(DownloadActionHandler handler, Episode2 episode, String url) {
            DownloadActions actions = handler.outer;
            // The S0 prefix is written whatever the season: season 1, episode 3 named Pilot gives
            // S01E3 : Pilot.
            String title = "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
            // Arguments are positional, so their order must match PlaybackRequest.create; the
            // media type is passed as "1" and the episode id appears in several slots.
            PlaybackRequest request = PlaybackRequest.create(String.valueOf(episode.getSerieId()), null, episode.getQuality(), "1",
                    title, url, episode.getStillPath(), null, episode.getEpisodeId(), episode.getSeasonNumber(),
                    String.valueOf(episode.getEpisodeId()), String.valueOf(episode.getSeasonId()), episode.getEpisodeName(),
                    episode.getSeasonNumber(), 0, String.valueOf(episode.getEpisodeId()), episode.getPremium(), 0,
                    episode.getImdbId(), episode.getPosterPath(), episode.getRecapStart(), episode.getRecapEnd(),
                    episode.getSerieName(), null, episode.getVoteAverage(), episode.getDrmType(),
                    episode.getDrmLicenseUrl(), episode.getDrmEnabled());
            Intent intent = new Intent(actions.context, EasyPlexMainPlayer.class);
            // The request travels under easyplex_media_key, the key the other player launches in
            // this package use.
            intent.putExtra("easyplex_media_key", request);
            actions.context.startActivity(intent);
        }

        /** Offers url to the connected receiver: play now, play next or add to the queue. */
        public static void castEpisode(DownloadActionHandler handler, Episode2 episode, String url) {
            DownloadActions actions = handler.outer;
            CastSession session = androidx.datastore.preferences.protobuf.e_2.b(actions.context);
            RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
            // No session or no remote media client ends with an error toast before any media is
            // built.
            if (client == null) {
                Toast.makeText(actions.context, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
            // Series and episode names become title and subtitle; the still image is added only
            // when its path is set.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getSerieName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, episode.getEpisodeName());
            if (episode.getStillPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(episode.getStillPath())));
            }
            // The link is cast as a buffered stream with an empty track list.
            MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata).setMediaTracks(new ArrayList<>()).build();
            CastQueueState queueState = CastQueueState.getInstance(actions.context);
            // The activity's decor view anchors the popup, which needs context to be a
            // FragmentActivity.
            View anchor = ((FragmentActivity) actions.context).getWindow().getDecorView();
            PopupMenu popupMenu = new PopupMenu(actions.context, anchor);
            // A detached queue or an empty one gets the detached menu; an attached queue holding
            // items gets the full queue menu.
            popupMenu.getMenuInflater().inflate(queueState.detached || queueState.getCount() == 0
                    ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popupMenu.getMenu());
            // The menu choice goes to MenuRewardListener with kind 2, the handler, the built media
            // and the client.
            popupMenu.setOnMenuItemClickListener(new MenuRewardListener(2, handler, mediaInfo, client));
            popupMenu.show();
        }

        /** Opens the add-download dialog for url, unless one is already shown. */
        public static void startDownload(DownloadActionHandler handler, Episode2 episode, String url) {
            DownloadActions actions = handler.outer;
            FragmentManager fragmentManager = ((FragmentActivity) actions.context).getSupportFragmentManager();
            // The fixed tag add_download_dialog keeps a second tap from stacking another dialog
            // while one is shown.
            if (fragmentManager.findFragmentByTag("add_download_dialog") != null) {
                return;
            }
            AddDownloadParams params = new AddDownloadParams();
            params.url = url;
            // Characters outside letters, digits, underscore and hyphen are dropped: S01E3_The
            // Pilot! becomes S01E3_ThePilot.
            params.fileName = ("S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + "_" + episode.getEpisodeName())
                    .replaceAll("[^a-zA-Z0-9_-]", "");
            params.mediaType = "1";
            // User agent and header are copied only when non-empty; otherwise params keeps
            // whatever it starts with.
            if (episode.getUserAgent() != null && !episode.getUserAgent().isEmpty()) {
                params.userAgent = episode.getUserAgent();
            }
            if (episode.getHeader() != null && !episode.getHeader().isEmpty()) {
                params.header = episode.getHeader();
            }
            params.mediaId = String.valueOf(episode.getEpisodeId());
            params.mediaName = episode.getSerieName() + " : " + episode.getEpisodeName();
            params.mediaBackdrop = episode.getStillPath();
            AddDownloadDialog.newInstance(params).show(fragmentManager, "add_download_dialog");
        }

        /** The download of a resolved stream link, as startDownload. */
        public static void startStreamDownload(DownloadActionHandler handler, Episode2 episode, String url) {
            startDownload(handler, episode, url);
        }
    }
}
