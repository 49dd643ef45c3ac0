/*
 * InterstitialLoader result handler for one MovieListAdapter source at a fixed index. When there
 * are multiple qualities, it builds a dialog of their labels whose clicks go to
 * StreamChoiceClickListener with type 1. With a single quality, it builds a PlaybackRequest from
 * the first option's URL and the source's details and plays it in the adapter's
 * EasyPlexMainPlayer. Errors only show a toast.
 */
package app.player.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import serie.MediaItem2;
import app.player.ads.StreamChoiceClickListener;
import download.PlaybackRequest;
import quality.QualityOption;
import list.InterstitialLoader;

// Receives the resolved links and shows the quality dialog or plays the item directly.
public final class QualityChoiceCallback2 implements InterstitialLoader.ItemActionHolder {
    public final MovieListAdapter adapter;
    /** The same adapter, as the quality dialog reads it. */
    public final MovieListAdapter owner;
    public final MediaItem2 movie;
    /**
     * Index into the movie's sources; it is read for source details here and also passed on to the
     * dialog listener.
     */
    public final int position;

    public QualityChoiceCallback2(MovieListAdapter adapter, MediaItem2 movie, int position) {
        this.adapter = adapter;
        this.owner = adapter;
        this.movie = movie;
        this.position = position;
    }

    @Override
    public void onError() {
        // Only a short toast is shown, so playback does not start on error.
        Toast.makeText(this.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        if (multipleQualities) {
            // With multiple qualities and a null list, only a "NULL" toast is shown.
            if (qualities != null) {
                // Labels are copied in list order so that dialog row i matches qualities.get(i);
                // for example, ["720p", "1080p"] gives rows 0 and 1.
                CharSequence[] transform = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    transform[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder qualityDialog = new AlertDialog.Builder(this.adapter.context, R.style.MyAlertDialogTheme);
                qualityDialog.setTitle(this.adapter.context.getString(R.string.select_qualities));
                qualityDialog.setCancelable(true);
                qualityDialog.setItems(transform, new StreamChoiceClickListener(this, this.movie, this.position, qualities, 1));
                qualityDialog.show();
                return;
            }
            Toast.makeText(this.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaItem2 media = this.movie;
        // The single-quality path needs qualities.get(0), so an empty list throws
        // IndexOutOfBoundsException. As in the direct play branch for a movie, the season is "0"
        // and the episode fields are null.
        PlaybackRequest request = PlaybackRequest.create(media.getId(), null, media.getSources().get(this.position).getSourceName(), "0", media.getSlug(), qualities.get(0).url, media.getGenre(), null, null, null, null, null, null, null, null, null, media.getPremium(), media.getSources().get(this.position).getHls(), media.getTitle(), media.getRuntime(), media.getSubtitleIndex(), media.getAudioIndex(), this.adapter.subtitleUrl, null, media.getVoteAverage(), media.getSources().get(this.position).getHeaderTwo(), media.getSources().get(this.position).getHeaderThree(), media.getSources().get(this.position).getPlayerType());
        MovieListAdapter movieListAdapter = this.adapter;
        EasyPlexMainPlayer mainMobilePlayer = (EasyPlexMainPlayer) movieListAdapter.context;
        mainMobilePlayer.playFromDownload(request);
    }
}
