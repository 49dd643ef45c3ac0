/*
 * Handles stream sources resolved for an Episode2 row. With ready false it starts playback of the
 * first source through the row's PlaybackActionHandler and logs its URL. With ready true it lists
 * the qualities in a chooser handled by QualityPickListener. A null list under ready true shows a
 * toast, and a resolution failure shows an error toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.ArrayList;

import model.Episode2;
import list.InterstitialLoader;
import logging.AppLogger;
import quality.QualityOption;

public final class StreamUrlCallback implements InterstitialLoader.ItemActionHolder {
    /** The row handler; the quality listeners read it as handler or holder. */
    public final PlaybackActions.PlaybackActionHandler handler;
    public final PlaybackActions.PlaybackActionHandler holder;
    public final Episode2 episode;

    @Override
    public final void onSuccess(ArrayList<QualityOption> sources, boolean ready) {
        Episode2 episodeItem = this.episode;
        PlaybackActions.PlaybackActionHandler dialogContext = this.handler;
        // sources must be non-null and non-empty here, since entry 0 is read without checks; the
        // log runs after playback has been started.
        if (!ready) {
            dialogContext.startPlayback(0, episodeItem, sources.get(0).url);
            Object[] formatArgs = {sources.get(0).url};
            AppLogger.instance.log("URL IS :%s", formatArgs);
        } else if (sources != null) {
            // Item i of the chooser maps to sources.get(i), which QualityPickListener receives
            // along with the episode and the integer 0.
            CharSequence[] strArr = new CharSequence[sources.size()];
            for (int i = 0; i < sources.size(); i++) {
                strArr[i] = sources.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext.outer.context, R.style.MyAlertDialogTheme);
            String title = dialogContext.outer.context.getString(R.string.select_qualities);
            builder.setTitle(title);
            builder.setCancelable(true);
            builder.setItems(strArr, new QualityPickListener(this, sources, episodeItem, 0));
            builder.show();
        } else {
            Toast.makeText(dialogContext.outer.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.handler.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public StreamUrlCallback(PlaybackActions.PlaybackActionHandler dialogContext, Episode2 episodeItem) {
        this.handler = dialogContext;
        this.holder = dialogContext;
        this.episode = episodeItem;
    }
}
