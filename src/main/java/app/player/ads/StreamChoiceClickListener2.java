package app.player.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.e_2;

import app.ads.VlcStreamClickListener;
import app.search.ui.MovieListRenderer.MovieListHolder;
import app.search.ui.MultiActionClickListener;
import app.search.ui.StreamOpenAltClickListener;
import app.search.ui.StreamOpenClickListener;
import app.ui.listeners.ButtonDismissListener;
import app.ui.listeners.CastQueueUtil;

import com.google.android.gms.cast.framework.Session;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import download.PlaybackRequest;
import list.InterstitialLoader;
import player.PlayerController;
import quality.QualityOption;
import serie.MediaItem2;
import content.ContentState;

import java.util.ArrayList;

/**
 * Handles a row picked in a quality dialog, with two behaviours chosen by the constructor used.
 * Type 0 comes from QualityPlaybackListener: it builds a PlaybackRequest from the picked quality's
 * URL, the stored link and the media item, and hands it to the main player's preparePlayback. Type
 * 1 comes from an ItemHolder in a movie list. It casts the picked URL when a cast session is
 * connected. Otherwise it shows an external-player chooser when the settings ask for one, and else
 * plays the stream locally. The fields source and payload hold different types per branch, and
 * onClick casts them according to type.
 */
public final class StreamChoiceClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Set by the constructor: 0 for the QualityPlaybackListener form and 1 for the ItemHolder
     * form. Any value other than 0 takes the ItemHolder branch.
     */
    public final int type;
    public final MediaItem2 item;
    public final ArrayList qualities;
    /**
     * For type 0 this holds the mediaId from QualityPlaybackListener and fills the request's
     * media-id slot. For type 1 it indexes the item's videos to find the server for local
     * playback.
     */
    public final int position;
    /**
     * Holds a String stream link for type 0 and a ContentState for type 1, and onClick casts it by
     * type, so the two must stay paired.
     */
    public final Object payload;
    public final InterstitialLoader.ItemActionHolder source;

    public StreamChoiceClickListener2(MovieListHolder.ItemHolder source, MediaItem2 item, ArrayList qualities, ContentState contentState, int position) {
        this.type = 1;
        this.source = source;
        this.item = item;
        this.qualities = qualities;
        this.payload = contentState;
        this.position = position;
    }

    public StreamChoiceClickListener2(QualityPlaybackListener source, MediaItem2 item, String streamUrl, ArrayList qualities, int position) {
        this.type = 0;
        this.source = source;
        this.item = item;
        this.payload = streamUrl;
        this.qualities = qualities;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i){
        Object payload = this.payload;
        InterstitialLoader.ItemActionHolder itemActionHolder = this.source;
        switch(this.type){
            case 0: {
                QualityPlaybackListener qualityPlaybackListener = (QualityPlaybackListener) itemActionHolder;
                // This is the link QualityPlaybackListener received, and it fills the request's
                // third slot.
                String streamUrl = (String) payload;
                int startPosition = this.position;
                MediaItem2 mediaItem = this.item;
                String streamUrl2 = String.valueOf(mediaItem.getId());
                String id = String.valueOf(mediaItem.getId());
                String streamName = mediaItem.getTitle();
                // Tapping the second row, for example, uses qualities.get(1).url as the stream
                // URL.
                String streamUrl3 = ((QualityOption) this.qualities.get(i)).url;
                String slug = mediaItem.getSlug();
                String streamId = mediaItem.getStreamId();
                String year = mediaItem.getYear();
                EasyPlexMainPlayer easyPlexMainPlayer = qualityPlaybackListener.player;
                PlayerController playerController = (PlayerController) easyPlexMainPlayer.getPlayerController();
                // Header, user agent and DRM come from video entry 0, as in the direct branch of
                // QualityPlaybackListener, so getVideos() must be non-empty here.
                PlaybackRequest playbackRequest = PlaybackRequest.create(streamUrl2, id, streamUrl, "0", streamName, streamUrl3, slug, null, null, null, null, null, null, null, null, null, null, startPosition, streamId, year, playerController.pendingSeek.get(), playerController.playbackOffsetSeconds.get(), easyPlexMainPlayer.selectedUrl, null, mediaItem.getVoteAverage(), ((ContentState) mediaItem.getVideos().get(0)).getHeader(), ((ContentState) mediaItem.getVideos().get(0)).getUserAgent(), ((ContentState) mediaItem.getVideos().get(0)).getDrm());
                easyPlexMainPlayer.currentMediaItem = playbackRequest;
                easyPlexMainPlayer.preparePlayback(playbackRequest);
                return;
            }
            default: {
                // In type 1 the holder's renderer supplies the context and the settings manager
                // used below.
                MovieListHolder.ItemHolder streamListener = (MovieListHolder.ItemHolder) itemActionHolder;
                MediaItem2 mediaItem = this.item;
                ArrayList qualities = this.qualities;
                ContentState contentState2 = (ContentState) payload;
                int position = this.position;
                MovieListHolder holder = streamListener.holder;
                // The session is looked up on each click, so the current cast connection state
                // decides between casting and local playback.
                Session session = e_2.b(holder.renderer.context);
                // With no connected session, an external-player option of 1 opens the player
                // chooser and any other value falls through to local playback.
                if (session == null || !session.isConnected()) {
                    if (holder.renderer.settingsManager.getSettings().getExternalPlayerOption() == 1) {
                        Dialog dialog = new Dialog(holder.renderer.context);
                        WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                        CastQueueUtil.copyWindowAttributes(dialog, layoutParams);
                        // The params are given bottom gravity and full width and height, and they
                        // reach the window only through setAttributes after show().
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // Each chooser row gets the clicked quality index i and the position, so
                        // every player option opens the same stream.
                        linearLayout.setOnClickListener(new VlcStreamClickListener(streamListener, qualities, i, mediaItem, contentState2, dialog));
                        linearLayout2.setOnClickListener(new StreamOpenClickListener(i, position, dialog, mediaItem, streamListener, qualities));
                        linearLayout4.setOnClickListener(new StreamOpenAltClickListener(i, position, dialog, mediaItem, streamListener, qualities));
                        linearLayout3.setOnClickListener(new MultiActionClickListener(i, position, dialog, mediaItem, streamListener, qualities));
                        dialog.show();
                        // Attributes are applied after show(), once the dialog's window exists.
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissListener(dialog, 13));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    if (session != null && session.isConnected()) {
                        holder.castStream(mediaItem, ((QualityOption) qualities.get(i)).url);
                        return;
                    } else {
                        // Local playback uses the server of the video entry at position, which must be a valid
                        // index into getVideos().
                        MovieListHolder.playStream(holder, mediaItem, ((QualityOption) qualities.get(i)).url, ((ContentState) mediaItem.getVideos().get(position)).getServer());
                        return;
                    }
                }
                // This point is reached only with a connected session, and the picked quality's
                // URL is cast instead of played locally.
                holder.castStream(mediaItem, ((QualityOption) qualities.get(i)).url);
                return;
            }
        }
    }
}
