package app.player.episodes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.ArrayList;

import app.player.listeners.SeasonsAdapter;
import list.InterstitialLoader;
import model.Episode;
import model.EpisodeSource;
import quality.QualityOption;

/**
 * The resolved links of an episode of the seasons list: the user picks a quality when there are
 * several, and the row plays it in the built-in player with the source at index.
 */
public final class EpisodeHolderBinder implements InterstitialLoader.ItemActionHolder {
    public final SeasonsAdapter.EpisodeHolder holder;
    public final Episode episode;
    public final int index;

    public EpisodeHolderBinder(SeasonsAdapter.EpisodeHolder holder, Episode episode, int index) {
        this.holder = holder;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        if (qualities == null || qualities.isEmpty()) {
            Toast.makeText(holder.getAdapter().context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        EpisodeSource source = episode.getVideos().get(index);
        if (multipleQualities) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = qualities.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.getAdapter().context, R.style.MyAlertDialogTheme);
            builder.setTitle(holder.getAdapter().context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(labels, (dialog, which) -> holder.playInPlayer(index, episode, source, qualities.get(which).url));
            builder.show();
        } else {
            holder.playInPlayer(index, episode, source, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(holder.getAdapter().context, "Error", Toast.LENGTH_SHORT).show();
    }
}
