/*
 * Handles the resolver's answer for one latest-episode card. Null or empty results end with a
 * toast; a single result sends its first link to showPlayerChooserDialog; several results list
 * their quality labels in a dialog whose chosen index selects the link. Both paths pass kind 0,
 * and a resolver error ends with a toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.ArrayList;

import list.InterstitialLoader;
import model.Episode2;
import quality.QualityOption;

/**
 * The resolved links of a latest-episodes card's host link: the user picks a quality when there
 * are several, and the chosen link goes to the player chooser of the card.
 */
public final class EpisodeLinkListener implements InterstitialLoader.ItemActionHolder {
    public final LatestEpisodesAdapter.EpisodeViewHolder holder;
    public final Episode2 episode;

    public EpisodeLinkListener(LatestEpisodesAdapter.EpisodeViewHolder holder, Episode2 episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        if (qualities == null || qualities.isEmpty()) {
            Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        if (multipleQualities) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            // Labels keep list order, so which indexes the same list: picking the third label
            // sends qualities.get(2).url.
            for (int i = 0; i < labels.length; i++) {
                labels[i] = qualities.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
            // Backing out closes the dialog and plays nothing.
            builder.setCancelable(true);
            builder.setItems(labels, (dialog, which) ->
                    LatestEpisodesAdapter.EpisodeViewHolder.showPlayerChooserDialog(0, episode, holder, qualities.get(which).url));
            builder.show();
        } else {
            // With multipleQualities false only index 0 is used, even if the list holds more
            // entries.
            LatestEpisodesAdapter.EpisodeViewHolder.showPlayerChooserDialog(0, episode, holder, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
