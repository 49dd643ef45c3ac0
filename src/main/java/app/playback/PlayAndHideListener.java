/*
 * Plays a chosen stream from the start and hides the player sheet it sits in.
 * BottomSheetQualityListener attaches it to the easyplexPlayer row, together with the index the
 * user tapped in the quality list. A click reads that entry's url and calls
 * AdsManagerCallback.playMovieStream with position 0 and item, then hides the dialog.
 */
package app.playback;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import serie.CastMediaRequest;
import serie.MediaItem2;
import quality.QualityOption;

public final class PlayAndHideListener implements View.OnClickListener {
    public final QualityLoadCallback outer;
    public final MediaItem2 movie;
    public final CastMediaRequest item;
    public final ArrayList streams;
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        final QualityLoadCallback onGranted = this.outer;
        final MediaItem2 movie = this.movie;
        final CastMediaRequest item = this.item;
        final ArrayList streams = this.streams;
        final int index = this.index;
        final Dialog dialog = this.dialog;
        final AdsManager.AdsManagerCallback callback = onGranted.owner.outer;
        final String str = ((QualityOption) streams.get(index)).url;
        // Position is passed as the literal 0. QualityLoadCallback, unlike StreamQualityCallback,
        // holds no position to forward.
        AdsManager.AdsManagerCallback.playMovieStream(callback, movie, 0, item, str);
        dialog.hide();
    }

    public PlayAndHideListener(QualityLoadCallback ensureDownloadForQueue, MediaItem2 mediaItem2, CastMediaRequest StreamLauncherItem, ArrayList arrayList, int i, Dialog dialog) {
        this.outer = ensureDownloadForQueue;
        this.movie = mediaItem2;
        this.item = StreamLauncherItem;
        this.streams = arrayList;
        this.index = i;
        this.dialog = dialog;
    }
}
