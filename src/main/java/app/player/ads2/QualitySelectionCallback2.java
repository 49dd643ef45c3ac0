/*
 * Receives quality options for a chosen source and either plays at once or lets the user choose.
 * When error is false, it builds a PlaybackRequest from the first option's url, values read from
 * the player activity's controller, and the source's user, profile, device and session fields. It
 * stores that request on the adapter, reloads the player with it and hides the top banner. When
 * error is true, the options go into a dialog handled by StreamChoiceClickListener. A null list
 * only shows a toast.
 */
package app.player.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import app.ui.listeners.StreamChoiceClickListener;
import quality.QualityOption;
import download.PlaybackRequest;
import player.PlayerController;
import list.InterstitialLoader;
import content.ContentState;

import java.util.ArrayList;

public final class QualitySelectionCallback2 implements InterstitialLoader.ItemActionHolder {
    public final SourceListAdapter.SourceViewHolder parent;
    public final ContentState source;

    public QualitySelectionCallback2(SourceListAdapter.SourceViewHolder parent, ContentState source){
        this.parent = parent;
        this.source = source;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualityOptions, boolean error) {
        SourceListAdapter.SourceViewHolder holder = this.parent;
        ContentState source = this.source;
        if(!error){
            // The adapter's context must be an EasyPlexMainPlayer whose controller is a
            // PlayerController; otherwise these casts throw.
            String mediaKey = ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getMediaKey();
            SourceListAdapter adapter = holder.adapter;
            String subtitleLanguage = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleLanguage();
            String selectedSubtitle = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSelectedSubtitle();
            String posterUri = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getPosterUri());
            // get(0) needs at least one option; an empty list throws IndexOutOfBoundsException and
            // a null one NullPointerException.
            adapter.mediaRequest = PlaybackRequest.create(mediaKey, null, selectedSubtitle, subtitleLanguage,
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getImdbId(),
                    qualityOptions.get(0).url, posterUri, null, null, null, null, null, null, null, null,
                    null, null, source.getUserId(), null, null, 0, 0, null, null, 0.0F,
                    source.getProfileId(), source.getDeviceId(), source.getSessionToken());
            ((EasyPlexMainPlayer) adapter.context).reloadMedia(adapter.mediaRequest);
            ((EasyPlexMainPlayer) adapter.mainPlayer).hideTopBanner();
        }else if(qualityOptions != null){
            // Labels follow list order, so dialog index i maps to qualityOptions.get(i). For
            // example, two options give labels at 0 and 1.
            CharSequence[] labels = new CharSequence[qualityOptions.size()];

            for(int index = 0; index < qualityOptions.size(); ++index){
                labels[index] = qualityOptions.get(index).quality;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme);
            builder.setTitle(holder.adapter.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(labels, new StreamChoiceClickListener(3, this, qualityOptions, source));
            builder.show();
        }else{
            // Reached only when error is true and no options were supplied.
            Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError() {
        // A failed load just shows a short toast; no request is stored and nothing is played.
        Toast.makeText(parent.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
