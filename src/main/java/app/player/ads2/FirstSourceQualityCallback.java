/*
 * Resolver callback that playEpisode uses when the first source has proxy type 1. With the captcha
 * flag set, it lists each option's quality in a dialog and hands the pick to QualityPickListener.
 * Otherwise it plays the first option's URL at once through the holder's startPlayback, always
 * paired with the episode's first source. Errors only show a toast.
 */
package app.player.ads2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.ArrayList;

import app.ads.QualityPickListener;
import list.InterstitialLoader;
import model.Episode;
import model.EpisodeSource;
import quality.QualityOption;

public final class FirstSourceQualityCallback implements InterstitialLoader.ItemActionHolder {

    public final EpisodeAdapter2.EpisodeViewHolder holder;
    public final Context context;
    public final Episode episode;
    public final int position;

    public FirstSourceQualityCallback(int position, Context context, Episode episode, EpisodeAdapter2.EpisodeViewHolder holder) {
        this.holder = holder;
        this.context = context;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean isCaptcha) {
        if (isCaptcha) {
            if (qualities != null) {
                CharSequence[] labels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    labels[i] = qualities.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The position, the literal 1, this callback, the episode and the options go to
                // QualityPickListener, which handles the chosen row.
                builder.setItems(labels,
                        new QualityPickListener(position, 1, this, episode, qualities));
                builder.show();

            } else {
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only the dialog branch checks for null, so this branch needs a non-null list with at
            // least one option.
            String directUrl = qualities.get(0).url;
            EpisodeSource source = episode.getSources().get(0);
            holder.startPlayback(position, episode, source, directUrl);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}
