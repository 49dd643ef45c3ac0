/*
 * Resolver callback that turns the quality options found for one episode source into playback.
 * When the captcha flag is set, each option's quality is listed in a dialog. The pick goes to
 * QualityChoiceListener with this callback, the episode, the options, the position and the source
 * index. Otherwise the first option's URL is played at once through the holder's startPlayback.
 * Errors only show a toast.
 */
package app.player.ads2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.ArrayList;

import list.InterstitialLoader;
import model.Episode;
import model.EpisodeSource;
import quality.QualityOption;

public final class EpisodeQualityCallback implements InterstitialLoader.ItemActionHolder {

    public final EpisodeAdapter2.EpisodeViewHolder holder;
    public final Context context;
    public final Episode episode;
    public final int position;
    public final int index;

    public EpisodeQualityCallback(EpisodeAdapter2.EpisodeViewHolder holder, Context context, Episode episode, int position, int index) {
        this.holder = holder;
        this.context = context;
        this.episode = episode;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> options, boolean captcha) {
        if (captcha) {
            Context ctx = context;
            // In the dialog path a null list only shows a "NULL" toast and plays nothing.
            if (options != null) {
                CharSequence[] labels = new CharSequence[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    labels[i] = options.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogTheme);
                builder.setTitle(ctx.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels,
                        new QualityChoiceListener(this, episode, options, position, index));
                builder.show();

            } else {
                Toast.makeText(ctx, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This path needs a non-null, non-empty list. With three options, the one at index 0
            // plays without asking.
            String directUrl = options.get(0).url;
            Episode episode_ = episode;
            // The source comes from the stored index, so that source's subtitle URL reaches
            // startPlayback.
            EpisodeSource source = episode_.getSources().get(index);
            holder.startPlayback(position, episode_, source, directUrl);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}
