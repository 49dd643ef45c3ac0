/*
 * Receives the result of resolving an episode's host link and turns it into playback. A null or
 * empty result only shows a toast. Otherwise one StreamOptionClickListener is built: with several
 * qualities a dialog lists their labels and the pick is handed to that listener, and with one
 * quality the listener is called straight away with index 0. The dialog and the toasts use the
 * context of the PlaybackActions that owns the row handler.
 */
package app.ads;

import androidx.appcompat.app.AlertDialog;

import android.widget.Toast;

import com.zalmerix.R;

import java.util.ArrayList;

import list.InterstitialLoader;
import model.Episode2;
import quality.QualityOption;

/**
 * The resolved links of an episode row's host link, when the player chooser is on: a quality is
 * picked when there are several, then StreamOptionClickListener (mode 0) offers the players or
 * plays it. The row's handler is read as holder or listener.
 */
public final class InterstitialHolder implements InterstitialLoader.ItemActionHolder {
    public final PlaybackActions.PlaybackActionHandler holder;
    public final PlaybackActions.PlaybackActionHandler listener;
    public final Episode2 episode;

    public InterstitialHolder(PlaybackActions.PlaybackActionHandler holder, Episode2 episode) {
        this.holder = holder;
        // Both fields hold the same handler; code elsewhere reads it under either name.
        this.listener = holder;
        this.episode = episode;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        if (qualities == null || qualities.isEmpty()) {
            Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // Inside this method listener is this local click handler, not the field of the same name.
        StreamOptionClickListener listener = new StreamOptionClickListener(this, qualities, episode, 0);
        if (multipleQualities) {
            // Labels follow the list order, so the index the dialog reports is also the index into
            // qualities: with three qualities, picking the second row calls onClick(dialog, 1).
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = qualities.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(labels, listener);
            builder.show();
        } else {
            // With a single quality there is no dialog, so the listener gets a null dialog and
            // index 0 and must cope with a null dialog.
            listener.onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
