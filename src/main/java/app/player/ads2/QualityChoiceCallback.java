/*
 * Handles the answer of a link resolver started from an ItemListAdapter row and switches the
 * running player to the result. With several qualities it shows a picker whose
 * PlayerSourceDialogListener gets this callback, the options and the content. With one, it builds
 * a new request from the player controller's current media, the first option's url and the
 * content's getHls value. It stores that request in the row owner's playbackInfo, reloads the
 * player with it and closes the sources list. The owner's context and host are both cast to
 * EasyPlexMainPlayer, so the row must live in that screen.
 */
package app.player.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import content.ContentState;
import download.PlaybackRequest;
import list.InterstitialLoader;
import quality.QualityOption;
import player.PlayerController;

public final class QualityChoiceCallback implements InterstitialLoader.ItemActionHolder {

    /**
     * The row holder whose owner supplies the context, the host and the playbackInfo slot used
     * below.
     */
    public final ItemListAdapter.ItemViewHolder outer;
    /** The same row holder, as the quality dialog reads it. */
    public final ItemListAdapter.ItemViewHolder holder;
    public final ContentState data;

    public QualityChoiceCallback(ItemListAdapter.ItemViewHolder outer, ContentState data) {
        this.outer = outer;
        this.holder = outer;
        this.data  = data;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean hasMultipleQualities) {
        // A null list under the several-qualities flag only shows a toast; the one-quality path
        // reads index 0, so that list must hold an entry.
        if (hasMultipleQualities) {
            if (qualities != null) {
                CharSequence[] names = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) names[i] = qualities.get(i).quality;
                AlertDialog.Builder b = new AlertDialog.Builder(outer.owner.context, R.style.MyAlertDialogTheme);
                b.setTitle(outer.owner.context.getString(R.string.select_qualities));
                b.setCancelable(true);
                b.setItems(names, new PlayerSourceDialogListener(this, qualities, data));
                b.show();
            } else {
                Toast.makeText(outer.owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Each local holds the controller value read on its line; they fill the first request
            // slots in the order media id, media key, server, media type.
            String netzCurrentSeasonNumber = ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getMediaId();
            String netzCurrentVideoName = ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getMediaKey();
            String netzCurrentVideoId = ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getMediaType();
            String netzNetworkEpisodeNumber = ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getServer();
            // String.valueOf turns a null backdrop path into the text "null" rather than passing
            // null.
            String netzCurrentPosition = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getBackdropPath());

            // The request is kept on the owner before the reload, so playbackInfo matches what the
            // player was just given; the slots passed as null carry nothing over from the current
            // media.
            outer.owner.playbackInfo = PlaybackRequest.create(netzCurrentSeasonNumber,
                    netzCurrentVideoName,
                    netzNetworkEpisodeNumber,
                    netzCurrentVideoId,
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getMediaTitle(),
                    qualities.get(0).url,
                    netzCurrentPosition,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getPremium(),
                    data.getHls(),
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getExternalId(),
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getPosterPath(),
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).episodeId.get(),
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).seasonId.get(),
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getSubtitle(),
                    null,
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).rating.get(),
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getLanguage(),
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).getQuality(),
                    ((PlayerController) ((EasyPlexMainPlayer) outer.owner.context).getPlayerController()).drm.get()
                    );

            ((EasyPlexMainPlayer) outer.owner.context).reloadMedia(outer.owner.playbackInfo);
            ((EasyPlexMainPlayer) outer.owner.host).closeSourcesList();
        }
    }

    @Override
    public void onError() {
        // A failure shows a toast and leaves the player and the sources list as they were.
        Toast.makeText(outer.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
