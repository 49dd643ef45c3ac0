/*
 * Plays the first stream of a list for an AdSlot source and then hides the dialog holding the
 * button. A click takes streams.get(0), whatever was picked earlier, and sends its url with
 * source, item and position to AdsManagerCallback.playSourceStream through outer.observer.host.
 * The dialog is hidden after that call returns.
 */
package app.playback;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import serie.CastMediaRequest;
import quality.QualityOption;

public final class SourcePlayClickListener implements View.OnClickListener {
    public final StreamPickCallback outer;
    public final AdSlot source;
    public final CastMediaRequest item;
    public final int position;
    public final ArrayList streams;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        final StreamPickCallback onGranted = this.outer;
        final AdSlot source = this.source;
        final CastMediaRequest item = this.item;
        final int position = this.position;
        final ArrayList streams = this.streams;
        final Dialog dialog = this.dialog;
        final AdsManager.AdsManagerCallback callback = onGranted.observer.host;
        // Unlike IndexedSourcePlayClickListener, there is no index, so an empty list throws here
        // when the button is clicked.
        final String str = ((QualityOption) streams.get(0)).url;
        AdsManager.AdsManagerCallback.playSourceStream(callback, source, item, position, str);
        dialog.hide();
    }

    public SourcePlayClickListener(StreamPickCallback ensureDownloadForQueue, AdSlot ad, CastMediaRequest AdSlot, int i, ArrayList arrayList, Dialog dialog) {
        this.outer = ensureDownloadForQueue;
        this.source = ad;
        this.item = AdSlot;
        this.position = i;
        this.streams = arrayList;
        this.dialog = dialog;
    }
}
