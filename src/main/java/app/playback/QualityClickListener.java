/*
 * When its view is tapped, starts playback of the quality at a stored position for a stored
 * request and stream type, then hides the dialog. The start goes through the handler reached as
 * callback.dialogHost.outer.
 */
package app.playback;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import serie.CastMediaRequest;
import app.playback.AdsManager.AdsManagerCallback;
import quality.QualityOption;

public final class QualityClickListener implements View.OnClickListener {
    public final QualityPickerCallback callback;
    public final AdSlot adSlot;
    public final CastMediaRequest request;
    public final int type;
    public final ArrayList qualities;
    public final int position;
    public final Dialog dialog;


    public QualityClickListener(final QualityPickerCallback callback,
                                final AdSlot adSlot,
                                final CastMediaRequest request,
                                final int type,
                                final ArrayList qualities,
                                final int position, final Dialog dialog) {
        this.callback = callback;
        this.adSlot = adSlot;
        this.request = request;
        this.type = type;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The type comes from the constructor here. QualityPickerCallback builds this listener
        // with position 0, so that row plays the first quality.
        AdsManagerCallback.startStream(callback.dialogHost.outer, this.adSlot, this.request, this.type,
                ((QualityOption) qualities.get(this.position)).url);
        // Hidden after the start call, not dismissed.
        dialog.hide();
    }
}
