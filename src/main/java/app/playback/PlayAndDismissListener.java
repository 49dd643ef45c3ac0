/*
 * Plays the first stream of a list from a player sheet and then hides the sheet.
 * StreamQualityCallback attaches it to the easyplexPlayer row in its single-quality case. A click
 * takes streams.get(0) and passes its url, with movie, position and item, to
 * AdsManagerCallback.playMovieStream. The dialog is hidden afterwards.
 */
package app.playback;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import serie.CastMediaRequest;
import serie.MediaItem2;
import quality.QualityOption;

public final class PlayAndDismissListener implements View.OnClickListener {
    public final StreamQualityCallback outer;
    public final MediaItem2 movie;
    public final int position;
    public final CastMediaRequest item;
    public final ArrayList streams;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        final StreamQualityCallback onGranted = this.outer;
        final MediaItem2 movie = this.movie;
        final int position = this.position;
        final CastMediaRequest item = this.item;
        final ArrayList streams = this.streams;
        final Dialog dialog = this.dialog;
        final AdsManager.AdsManagerCallback callback = onGranted.owner.outer;
        // The index is fixed at 0, so an empty list throws IndexOutOfBoundsException when the row
        // is tapped.
        final String str = ((QualityOption) streams.get(0)).url;
        AdsManager.AdsManagerCallback.playMovieStream(callback, movie, position, item, str);
        dialog.hide();
    }

    public PlayAndDismissListener(StreamQualityCallback ensureDownloadForQueue, MediaItem2 mediaItem2, int i, CastMediaRequest StreamLauncherItem, ArrayList arrayList, Dialog dialog) {
        this.outer = ensureDownloadForQueue;
        this.movie = mediaItem2;
        this.position = i;
        this.item = StreamLauncherItem;
        this.streams = arrayList;
        this.dialog = dialog;
    }
}
