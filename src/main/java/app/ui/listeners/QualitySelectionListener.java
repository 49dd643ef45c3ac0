/*
 * Decides what happens once an episode's quality options are fetched. With hasStreams set, it
 * shows a dialog of quality labels and hands the pick to StreamPickerClickListener. Without
 * hasStreams, the first option's URL goes to a connected cast session if there is one. Otherwise
 * it opens a bottom dialog of player buttons when the player setting is 1, or plays the episode
 * directly. The holder, episode and index captured at construction go to every child listener, and
 * errors only show a toast.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;
import model.Episode;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import java.util.ArrayList;

public final class QualitySelectionListener implements ItemActionHolder {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    public final Episode episode;
    public final int index;
    
    public QualitySelectionListener(EpisodeAdapterOwner.EpisodeHolder holder, Episode episode, int index) {
        this.holder = holder;
        this.episode = episode;
        this.index = index;
    }
    @Override
    public void onSuccess(ArrayList<QualityOption> list, boolean hasStreams) {
        if(hasStreams) {
            // A null list with hasStreams set shows a "NULL" toast instead of the picker.
            if(list != null) {
                // Labels stay index-aligned with list, so item i in the dialog is list.get(i);
                // tapping the second label means list.get(1).
                CharSequence[] qualities = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    qualities[i] = ((QualityOption) list.get(i)).quality;
                }
                AlertDialog.Builder qualitiesBuilder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
                qualitiesBuilder.setTitle(holder.outer.context.getString(R.string.select_qualities));
                qualitiesBuilder.setCancelable(true);
                qualitiesBuilder.setItems(qualities, new StreamPickerClickListener(this, episode, list, index));
                qualitiesBuilder.show();
            }else {
                Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The cast check runs before the player setting, so a connected session wins
            // regardless of that setting.
            CastSession cast_session = androidx.datastore.preferences.protobuf.e_2.b(holder.outer.context);
            if(cast_session != null && cast_session.isConnected()) {
                // Casts the first quality, as direct play does. An empty list throws here.
                holder.castEpisode(episode, cast_session, (list.get(0)).url);
            } else if(holder.outer.settingsManager.getSettings().getPlayerSelection() == 1) {
                // Player setting 1 opens this dialog; the ids looked up below come from its
                // dialog_bottom_stream content.
                Dialog dialogQuality = new Dialog(holder.outer.context);
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialogQuality, 1, R.layout.dialog_bottom_stream, false));
                CastQueueUtil.copyAttributes(dialogQuality, layoutParams);
                // Bottom-anchored and filling the window in both directions; these params reach
                // the window only after show.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                LinearLayout btVLC = dialogQuality.findViewById(R.id.vlc);
                LinearLayout btMxPlayer = dialogQuality.findViewById(R.id.mxPlayer);
                LinearLayout btEasyplexPlayer = dialogQuality.findViewById(R.id.easyplexPlayer);
                // The external-player button is the view with id webCast.
                LinearLayout btExternalPlayer = dialogQuality.findViewById(R.id.webCast);

                // Three buttons share the (this, list, episode, dialog, code) shape and differ in
                // listener class and trailing code; the fourth also takes index.
                btVLC.setOnClickListener(new DialogClickListener(this, list, episode, dialogQuality, 2));
                btMxPlayer.setOnClickListener(new DialogClickListener2(this, list, episode, dialogQuality, 1));
                btExternalPlayer.setOnClickListener(new MultiActionClickListener(this, list, episode, dialogQuality, 2));
                btEasyplexPlayer.setOnClickListener(new EasyplexLaunchListener(this, episode, index, list, dialogQuality));

                dialogQuality.show();
                dialogQuality.getWindow().setAttributes(layoutParams);

                // The close button is bound with the same dialog and params.
                DialogHelper.bindCloseButton(dialogQuality, 2, dialogQuality.findViewById(R.id.bt_close), layoutParams);
            }else {
                // No session and a setting other than 1: plays the source at index with the first
                // option's URL; index 0 plays source 0 at list.get(0).url.
                String url = (list.get(0)).url;
                holder.playEpisode(index, episode, episode.getSources().get(index), url);
            }
        }
    }
    @Override
    public void onError() {
        // Only a toast; no dialog or playback starts on error.
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
