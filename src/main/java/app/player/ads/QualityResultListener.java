/*
 * Receives the qualities resolved for one video entry of a media item and starts playback in the
 * main player; position selects that entry in the item's getVideos() list. When several qualities
 * apply, onSuccess shows a quality picker handled by StreamChoiceClickListener with mode 0.
 * Otherwise it builds a PlaybackRequest from that entry's server, media id, header, user agent and
 * DRM plus the first quality's URL. It then stores the request in the player's currentMediaItem
 * and calls preparePlayback. Unlike QualityPlaybackListener, which reads video entry 0, every
 * per-entry value here comes from the entry at position.
 */
package app.player.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import download.PlaybackRequest;
import list.InterstitialLoader;
import player.PlayerController;
import quality.QualityOption;
import serie.MediaItem2;
import content.ContentState;

import java.util.ArrayList;

public final class QualityResultListener implements InterstitialLoader.ItemActionHolder {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;
    public final int position;

    public QualityResultListener(EasyPlexMainPlayer easyPlexMainPlayer, MediaItem2 item, int position) {
        this.player = easyPlexMainPlayer;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // mode is fixed at 0 and handed to the dialog's click listener along with item, position
        // and qualities.
        int mode = 0;
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // With multiple qualities the user picks one from a dialog. Otherwise the first option plays
        // at once.
        if (multipleQualities) {
            if (qualities != null) {
                // Labels line up one-to-one with qualities, so the clicked row index selects the
                // matching QualityOption.
                CharSequence[] charSequenceArr = new CharSequence[qualities.size()];
                for (int index = 0; index < qualities.size(); index++) {
                    charSequenceArr[index] = qualities.get(index).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(easyPlexMainPlayer, R.style.MyAlertDialogTheme);
                builder.setTitle(easyPlexMainPlayer.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new StreamChoiceClickListener(this, this.item, this.position, qualities, mode));
                builder.show();
            } else {
                // A null list with multipleQualities set shows a bare "NULL" toast and plays
                // nothing.
                Toast.makeText(easyPlexMainPlayer, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            PlayerController playerController = (PlayerController) easyPlexMainPlayer.getPlayerController();
            MediaItem2 mediaItem = this.item;
            String streamUrl = String.valueOf(mediaItem.getId());
            String id = String.valueOf(mediaItem.getId());
            // The entry's server string fills the request's third slot, which
            // QualityPlaybackListener fills with its link. position must be a valid index into
            // getVideos(), or this throws IndexOutOfBoundsException.
            String streamSize = ((ContentState) mediaItem.getVideos().get(this.position)).getServer();
            String streamName = mediaItem.getTitle();
            // This branch needs a non-null, non-empty qualities list. An empty list throws
            // IndexOutOfBoundsException here.
            String streamUrl2 = qualities.get(0).url;
            String slug = mediaItem.getSlug();
            // The media id is taken from the same video entry, not from the media item.
            int mediaId = ((ContentState) mediaItem.getVideos().get(this.position)).getMediaId();
            String streamId = mediaItem.getStreamId();
            String year = mediaItem.getYear();
            // The pending seek and the playback offset are read from the controller at this
            // moment, so the new request carries the controller's current playback state.
            PlaybackRequest playbackRequest = PlaybackRequest.create(streamUrl, id, streamSize, "0", streamName, streamUrl2, slug, null, null, null, null, null, null, null, null, null, null, mediaId, streamId, year, playerController.pendingSeek.get(), playerController.playbackOffsetSeconds.get(), easyPlexMainPlayer.selectedUrl, null, mediaItem.getVoteAverage(), ((ContentState) mediaItem.getVideos().get(this.position)).getHeader(), ((ContentState) mediaItem.getVideos().get(this.position)).getUserAgent(), ((ContentState) mediaItem.getVideos().get(this.position)).getDrm());
            easyPlexMainPlayer.currentMediaItem = playbackRequest;
            easyPlexMainPlayer.preparePlayback(playbackRequest);
        }
    }

    @Override
    public final void onError() {
        // A resolution failure only shows a short toast and starts no playback.
        Toast.makeText(this.player, "Error", Toast.LENGTH_SHORT).show();
    }
}
