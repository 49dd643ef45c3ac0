/*
 * Receives the qualities found for a source row chosen in MediaListAdapter. When the flag is true,
 * every quality label is offered in a dialog whose listener gets this callback, the list and the
 * row's state. Otherwise a playback request is built from the player controller's current values,
 * with the first quality's URL and the row's playback flag. It is stored on the owning adapter,
 * passed to reloadMedia, and the top banner is hidden. Errors only show a toast.
 */
package app.player.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.ads.QualityDialogListener;
import download.PlaybackRequest;
import quality.QualityOption;
import list.InterstitialLoader;
import content.ContentState;
import player.PlayerController;

/**
 * Receives the qualities found for a source. Either offers them in a choice dialog
 * or starts playback of the first one in the player.
 */
public final class QualitySelectionCallback implements InterstitialLoader.ItemActionHolder {

    /**
     * Gives access to the owning MediaListAdapter's context, playbackInfo and mainPlayer, which
     * are all read or written here.
     */
    public final MediaListAdapter.MediaViewHolder holder;
    public final ContentState media;

    /**
     * Shows the quality dialog when asked to, otherwise builds a playback request from the first quality.
     */
    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean isIptv) {

        // The boolean alone decides the path. True offers every quality for a choice, and false
        // plays the first quality without asking.
        if (isIptv) {

            // A null list shows a short "NULL" toast and nothing plays.
            if (qualities != null) {
                // Prepare items for quality selection dialog
                CharSequence[] items = new CharSequence[qualities.size()];
                // Labels follow the list order, so the picked index maps back to the same option.
                // For example, qualities [720p, 1080p] give labels at positions 0 and 1.
                for (int k = 0; k < qualities.size(); k++) {
                    items[k] = qualities.get(k).quality;
                }

                // Create and display the quality selection dialog
                AlertDialog.Builder builder1 = new AlertDialog.Builder(holder.owner.context, R.style.MyAlertDialogTheme);
                builder1.setTitle(holder.owner.context.getString(R.string.select_qualities));
                builder1.setCancelable(true);
                builder1.setItems(items, new QualityDialogListener(4,this, qualities,media));
                builder1.show();

            } else {
                Toast.makeText(holder.owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {

            // The adapter's context must be EasyPlexMainPlayer and its controller a
            // PlayerController. Each value is read from that same controller, so the new request
            // mirrors what is playing except for the stream URL and playback flag.
            String key = ((PlayerController) ((EasyPlexMainPlayer) holder.owner.context).getPlayerController()).getMediaKey();
            String description = ((PlayerController) ((EasyPlexMainPlayer) holder.owner.context).getPlayerController()).getDescription();
            String downloadLink = ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getSelectedSubtitle();
            String quality = ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getSubtitleLanguage();
            String token = ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getImdbId();
            String videoType = ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getSourceType();
            // String.valueOf turns a null poster into the text "null" instead of passing null.
            String screenImage = String.valueOf(((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getPosterUri());
            // qualities.get(0) needs a non-empty list on this branch, or it throws before any
            // request is built. The request is stored on the adapter before reloadMedia, and
            // mainPlayer must also be EasyPlexMainPlayer for the banner call.
            holder.owner.playbackInfo = PlaybackRequest.create(
                    key,
                    description,
                    quality,
                    downloadLink,
                    token,
                    (qualities.get(0)).url,
                    screenImage,
                    null,
                    null,
                    null,
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getSeasonNumber(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getStreamToken(),
                    videoType,
                    null,
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).reloadRequested.get(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getSeasonNumber(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getResumePosition(),
                    media.getPlaybackFlag(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getEpisodeNumber(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getVideoProvider(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).titleLiveData.get(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).playbackOffsetSeconds.get(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getShowName(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getEpisodeTitle(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).volumeLevel.get(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getContentSlug(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).getContentTitle(),
                    ((PlayerController) (((EasyPlexMainPlayer) holder.owner.context)).getPlayerController()).chapterHint.get()
            );
            ((EasyPlexMainPlayer) holder.owner.context).reloadMedia(holder.owner.playbackInfo);
            ((EasyPlexMainPlayer) holder.owner.mainPlayer).hideTopBanner();

        }
    }

    public QualitySelectionCallback(MediaListAdapter.MediaViewHolder holder, ContentState media) {
        this.holder = holder;
        this.media = media;
    }

    /**
     * Handles error scenarios by displaying a toast message.
     */
    @Override
    public final void onError() {
        // Failure shows only a short toast. Nothing is retried and no adapter state changes.
        Toast.makeText(holder.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
