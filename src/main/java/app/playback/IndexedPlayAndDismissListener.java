/*
 * Plays one chosen stream from a player sheet and then hides that sheet. A click reads the url at
 * index in streams and passes it, with movie, position and item, to
 * AdsManagerCallback.playMovieStream. The dialog is hidden only after that call returns, so
 * playback is requested while the sheet is still up.
 */
package app.playback;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import serie.CastMediaRequest;
import serie.MediaItem2;
import quality.QualityOption;

public final class IndexedPlayAndDismissListener implements View.OnClickListener {
    public final StreamQualityCallback outer;
    public final MediaItem2 movie;
    public final int position;
    public final CastMediaRequest item;
    public final ArrayList streams;
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        final StreamQualityCallback onGranted = this.outer;
        final MediaItem2 movie = this.movie;
        final int position = this.position;
        final CastMediaRequest item = this.item;
        final ArrayList streams = this.streams;
        final int index = this.index;
        final Dialog dialog = this.dialog;
        final AdsManager.AdsManagerCallback callback = onGranted.owner.outer;
        // index is the entry picked earlier in the quality list, because QualityPickListener
        // passes in its which. The url therefore follows that earlier choice and not the first
        // entry. An index past the end of the list throws from ArrayList.get.
        final String str = ((QualityOption) streams.get(index)).url;
        AdsManager.AdsManagerCallback.playMovieStream(callback, movie, position, item, str);
        dialog.hide();
    }

    public IndexedPlayAndDismissListener(StreamQualityCallback ensureDownloadForQueue, MediaItem2 mediaItem2, int i, CastMediaRequest StreamLauncherItem, ArrayList arrayList, int i2, Dialog dialog) {
        this.outer = ensureDownloadForQueue;
        this.movie = mediaItem2;
        this.position = i;
        this.item = StreamLauncherItem;
        this.streams = arrayList;
        this.index = i2;
        this.dialog = dialog;
    }
}
