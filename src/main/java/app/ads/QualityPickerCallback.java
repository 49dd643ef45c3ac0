/*
 * Receives the quality list for an episode. When there are several qualities, it shows a picker
 * dialog whose choice is handled by QualityChoiceListener. When there is only one, it plays the
 * first entry's URL through PlaybackActions.PlaybackActionHandler.playEpisode. Errors and a
 * missing list are reported with short toasts.
 */
package app.ads;

import android.widget.Toast;

import com.zalmerix.R;

import java.util.ArrayList;

import model.Episode2;
import list.InterstitialLoader;
import quality.QualityOption;

public final class QualityPickerCallback implements InterstitialLoader.ItemActionHolder {
    public final PlaybackActions.PlaybackActionHandler handler;
    public final Episode2 episode;

    @Override
    public final void onSuccess(ArrayList<QualityOption> arrayList, boolean multiQuality) {
        Episode2 episode = this.episode;
        PlaybackActions.PlaybackActionHandler playbackActionHandler = this.handler;
        // Example: three options give a dialog with three labels in list order, while false plays
        // arrayList.get(0).url directly.
        if (multiQuality) {
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).quality;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(playbackActionHandler.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(playbackActionHandler.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener receives the same list, so the index of the tapped item maps back
                // to its QualityOption.
                builder.setItems(charSequenceArr, new QualityChoiceListener(this, arrayList, episode));
                builder.show();
                return;
            }
            // A null list in the multi-quality case shows only this toast.
            Toast.makeText(playbackActionHandler.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty or null list throws here, since the single-quality path reads entry 0
        // unchecked.
        PlaybackActions.PlaybackActionHandler.playEpisode(playbackActionHandler, episode, arrayList.get(0).url);
    }

    public QualityPickerCallback(PlaybackActions.PlaybackActionHandler playbackActionHandler, Episode2 episode) {
        this.handler = playbackActionHandler;
        this.episode = episode;
    }

    @Override
    public final void onError() {
        // Failures show only a generic toast, and nothing is played.
        Toast.makeText(this.handler.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
