/*
 * Receives the qualities resolved for a stream link and starts playback of the stored media item
 * in the main player. When several qualities apply, onSuccess builds a picker dialog whose rows
 * are handled by StreamChoiceClickListener2 in its type 0 branch. Otherwise it builds a
 * PlaybackRequest from the item, the link, the first quality's URL and the controller's seek
 * state, stores it as the player's currentMediaItem and calls preparePlayback. The link and
 * mediaId given at construction reach both paths unchanged, so a picked row yields a request of
 * the same shape as the direct one.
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

public final class QualityPlaybackListener implements InterstitialLoader.ItemActionHolder {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;
    public final String link;
    public final int mediaId;

    public QualityPlaybackListener(EasyPlexMainPlayer easyPlexMainPlayer, MediaItem2 item, String link, int mediaId) {
        this.player = easyPlexMainPlayer;
        this.item = item;
        this.link = link;
        this.mediaId = mediaId;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // With multiple qualities the user picks one from a dialog. Otherwise the first option
        // plays at once.
        if (multipleQualities) {
            if (qualities != null) {
                // Labels follow the order of qualities, so the row index the dialog reports
                // selects the matching QualityOption in StreamChoiceClickListener2; for example,
                // the second row maps to qualities.get(1).
                CharSequence[] charSequenceArr = new CharSequence[qualities.size()];
                for (int index = 0; index < qualities.size(); index++) {
                    charSequenceArr[index] = qualities.get(index).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(easyPlexMainPlayer, R.style.MyAlertDialogTheme);
                builder.setTitle(easyPlexMainPlayer.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // mediaId goes in as the handler's position argument, and that handler writes it
                // into the same request slot that the direct branch fills with mediaId.
                builder.setItems(charSequenceArr, new StreamChoiceClickListener2(this, this.item, this.link, qualities, this.mediaId));
                builder.show();
            } else {
                // A null list with multipleQualities set shows a bare "NULL" toast and plays
                // nothing.
                Toast.makeText(easyPlexMainPlayer, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            PlayerController playerController = (PlayerController) easyPlexMainPlayer.getPlayerController();
            MediaItem2 mediaItem = this.item;
            // Needs a non-empty qualities list and at least one video entry, or this throws
            // IndexOutOfBoundsException. Header, user agent and DRM always come from video entry
            // 0.
            PlaybackRequest playbackRequest = PlaybackRequest.create(String.valueOf(mediaItem.getId()), String.valueOf(mediaItem.getId()), this.link, "0", mediaItem.getTitle(), qualities.get(0).url, mediaItem.getSlug(), null, null, null, null, null, null, null, null, null, null, this.mediaId, mediaItem.getStreamId(), mediaItem.getYear(), playerController.pendingSeek.get(), playerController.playbackOffsetSeconds.get(), easyPlexMainPlayer.selectedUrl, null, mediaItem.getVoteAverage(), ((ContentState) mediaItem.getVideos().get(0)).getHeader(), ((ContentState) mediaItem.getVideos().get(0)).getUserAgent(), ((ContentState) mediaItem.getVideos().get(0)).getDrm());
            // The request is stored on the player and the same object is passed to
            // preparePlayback.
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
