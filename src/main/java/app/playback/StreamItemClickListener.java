/*
 * Easyplex row of the player sheet opened from a quality list. On tap it plays the QualityOption
 * at the stored position through AdsManagerCallback.playQuality with index 0, then hides the
 * sheet.
 */
package app.playback;

import android.app.Dialog;
import android.view.View;

import quality.QualityOption;
import ad.AdSlot;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.AdsManager.AdsManagerCallback.StreamClickHandler;
import serie.CastMediaRequest;

import java.util.ArrayList;

public final class StreamItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        StreamClickHandler observer = parent.observer;
        QualityOption option = (QualityOption) list.get(index);
        AdsManagerCallback.playQuality(observer.host, source, callback, 0, option.url);
        // The sheet is hidden only after playback has been requested, so a throw in playQuality
        // leaves it showing.
        dialog.hide();
    }

    public final StreamResultCallback parent;
    public final AdSlot source;
    public final CastMediaRequest callback;
    public final ArrayList list;
    /**
     * Position tapped in the quality list, captured when the sheet was built.
     */
    public final int index;
    public final Dialog dialog;

    public StreamItemClickListener(StreamResultCallback ctx, AdSlot src, CastMediaRequest cb, ArrayList qualities, int position, Dialog dlg) {
        parent = ctx;
        source = src;
        callback = cb;
        list = qualities;
        index = position;
        dialog = dlg;
    }
}
