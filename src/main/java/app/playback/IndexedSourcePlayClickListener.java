/*
 * Starts playback of a picked stream for an AdSlot source and hides the dialog that offered it. On
 * click, the url at index in streams goes, with source, item and position, to
 * AdsManagerCallback.playSourceStream, which is reached through outer.observer.host. The dialog is
 * hidden after that call returns.
 */
package app.playback;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import serie.CastMediaRequest;
import quality.QualityOption;

public final class IndexedSourcePlayClickListener implements View.OnClickListener {
    public final StreamPickCallback outer;
    public final AdSlot source;
    public final CastMediaRequest item;
    public final int position;
    public final ArrayList streams;
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        final StreamPickCallback onGranted = this.outer;
        final AdSlot source = this.source;
        final CastMediaRequest item = this.item;
        final int position = this.position;
        final ArrayList streams = this.streams;
        final int index = this.index;
        final Dialog dialog = this.dialog;
        final AdsManager.AdsManagerCallback callback = onGranted.observer.host;
        // index is final and set at construction, so each instance plays the entry it was built
        // for on every click. An index at or past the list size throws from ArrayList.get.
        final String str = ((QualityOption) streams.get(index)).url;
        AdsManager.AdsManagerCallback.playSourceStream(callback, source, item, position, str);
        dialog.hide();
    }

    public IndexedSourcePlayClickListener(StreamPickCallback ensureDownloadForQueue, AdSlot ad, CastMediaRequest AdSlot, int i, ArrayList arrayList, int i2, Dialog dialog) {
        this.outer = ensureDownloadForQueue;
        this.source = ad;
        this.item = AdSlot;
        this.position = i;
        this.streams = arrayList;
        this.index = i2;
        this.dialog = dialog;
    }
}
