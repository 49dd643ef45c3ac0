/*
 * Routes one episode's fetched stream sources to a way of playing them, for fetchStreams in
 * SerieDetailsActivity. onNext reads the first episode of the AdSlot and checks, in order, the
 * source-select mode, the embed flag and iframe flag of its first source, and whether the activity
 * holds a connected Cast session. The first match wins, and the local player is the fallback. The
 * request and series it was built with travel on to the picker listener, the resolver callback and
 * the player launch. showAddToQueuePopup builds Cast media info from a stream link and offers
 * queue actions in a popup anchored on the activity.
 */
package com.zalmerix.ui.seriedetails;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import ad.AdSlot;
import app.player.listeners.StreamPickClickListener;
import castqueue.CastQueueState;
import com.applovin.exoplayer2.a.w_2;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EmbedActivity;
import disposable.Disposable;
import list.InterstitialLoader;
import logging.AppLogger;
import observers.ResultObserver;
import org.jetbrains.annotations.NotNull;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * Receives the fetched stream sources of an episode and either shows a quality
 * picker, opens the embed page, resolves the link, offers the cast queue popup
 * when a Cast session is connected, or starts the local player.
 */
public final class PlaybackSourceObserver extends SerieDetailsActivity.PlaybackSourceObserver {

    /**
     * Keeps the request and series in the base class, where the picker and resolver callbacks read
     * them.
     */
    public PlaybackSourceObserver(CastMediaRequest castRequest, MediaItem2 item, SerieDetailsActivity activity) {
        super(castRequest, item, activity);
    }

    @Override public void onSubscribe(@NotNull Disposable d) { }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onNext(@NotNull Object t) {
        // Every branch reads episode 0, and every branch apart from the picker reads source 0. An
        // empty episode or source list throws IndexOutOfBoundsException before anything is shown.
        AdSlot episodeStreams = (AdSlot) t;
        SerieDetailsActivity a = activity;
        int sourceSelectMode = a.appConfig.getConfig().getSourceSelectMode();
        MediaItem2 mediaItem = item;
        CastMediaRequest request = castRequest;

        // Mode 1 lets the user choose a quality. Any other mode takes source 0 and sends it
        // through the checks below.
        if (sourceSelectMode == 1) {
            String[] episodeQualities = new String[episodeStreams.getEpisodes().get(0).getSources().size()];

            // Entry i holds the quality of source i, so a clicked position in the dialog maps
            // straight back to a source index. A null quality shows as the text null.
            for (int index = 0; index < episodeStreams.getEpisodes().get(0).getSources().size(); index++) {
                episodeQualities[index] = String.valueOf(episodeStreams.getEpisodes().get(0).getSources().get(index).getQuality());
            }

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(a, R.style.MyAlertDialogTheme);
            alertBuilder.setTitle(R.string.source_quality);
            alertBuilder.setCancelable(true);
            // The listener is handed this observer with the streams, request and series, so it can
            // reach the activity and the base-class fields.
            alertBuilder.setItems(episodeQualities, new StreamPickClickListener(this, episodeStreams, request, mediaItem));
            alertBuilder.show();
        } else if (episodeStreams.getEpisodes().get(0).getSources().get(0).getEmbedFlag() == 1) {
            android.content.Intent embedIntent = new android.content.Intent(a, EmbedActivity.class);
            embedIntent.putExtra("link", episodeStreams.getEpisodes().get(0).getSources().get(0).getLink());

            a.startActivity(embedIntent);
        } else if (episodeStreams.getEpisodes().get(0).getSources().get(0).getIframeFlag() == 1) {
            // The link goes to InterstitialLoader, and its callback is a DirectSourceListener that
            // holds this observer and the original streams.
            InterstitialLoader interstitialLoader = new InterstitialLoader(a);
            interstitialLoader.callback = new DirectSourceListener(this, episodeStreams);
            interstitialLoader.load(episodeStreams.getEpisodes().get(0).getSources().get(0).getLink());
        } else if (activity.castSession != null && activity.castSession.isConnected()) {
            showAddToQueuePopup(episodeStreams, episodeStreams.getEpisodes().get(0).getSources().get(0).getLink());
        } else {
            SerieDetailsActivity.launchPlayer(a, request, episodeStreams, mediaItem);
        }
    }

    @Override
    public void showAddToQueuePopup(@NotNull AdSlot episodeStreams, String episodeStreamLink) {
        // Type 1 is the Cast SDK's movie media type. Title and subtitle both carry the episode
        // title, and the image entry is built from the stream link itself.
        MediaMetadata movieMetadata = new MediaMetadata(1);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, episodeStreams.getEpisodes().get(0).getTitle());
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, episodeStreams.getEpisodes().get(0).getTitle());
        movieMetadata.addImage(new WebImage(Uri.parse(episodeStreamLink)));

        MediaInfo mediaInfo = new MediaInfo.Builder(episodeStreamLink)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(movieMetadata)
                .build();

        SerieDetailsActivity context = activity;
        // The session is read again from the shared CastContext rather than from
        // activity.castSession, so it must be connected at this moment too.
        CastSession castSession = CastContext.getSharedInstance(context)
                .getSessionManager().getCurrentCastSession();

        if (castSession != null && castSession.isConnected()) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            // Without a remote media client nothing can be queued, so no popup is shown and only a
            // warning is logged.
            if (remoteMediaClient == null) {
                AppLogger.withTag("SerieDetailsActivity").warn("showQueuePopup(): null RemoteMediaClient");

                return;
            }

            CastQueueState queueState = CastQueueState.getInstance(context);
            PopupMenu popupMenu = new PopupMenu(context, context.binding.popupAnchor);

            // The add-to-queue menu is used only when the queue state is not detached and not
            // empty; every other case gets the detached menu.
            int menuResource = !queueState.detached && queueState.getCount() != 0
                    ? R.menu.popup_add_to_queue
                    : R.menu.detached_popup_add_to_queue;
            popupMenu.getMenuInflater().inflate(menuResource, popupMenu.getMenu());
            // The click listener receives the media info and remote client built above.
            popupMenu.setOnMenuItemClickListener(new w_2(5, this, mediaInfo, remoteMediaClient));
            popupMenu.show();

        } else {
            AppLogger.withTag("SerieDetailsActivity").warn("showQueuePopup(): not connected to a cast device");
        }
    }

    @Override public void onError(@NotNull Throwable error) { }
    @Override public void onComplete() { }
}
