package player;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

import java.util.ArrayList;

import android.widget.Toast;

import list.InterstitialLoader;
import model.Episode2;
import quality.QualityOption;

/**
 * The links resolved for the episode screen's episode: several ask which quality, one plays at
 * once, in the screen's player.
 */
public final class EpisodeLinkCallback implements InterstitialLoader.ItemActionHolder {
    public final EpisodeDetailsActivity activity;
    public final Episode2 episode;

    public EpisodeLinkCallback(EpisodeDetailsActivity activity, Episode2 episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        if (qualities == null || qualities.isEmpty()) {
            Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
        } else if (multipleQualities) {
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                names[i] = qualities.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
            builder.setTitle(activity.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(names, (dialog, which) -> activity.playEpisode(episode, qualities.get(which).url));
            builder.show();
        } else {
            activity.playEpisode(episode, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
