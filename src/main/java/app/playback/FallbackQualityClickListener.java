/*
 * Starts playback of one chosen quality when its view is tapped, then hides the dialog that held
 * it. It plays the url of qualities at the stored position for the stored request through the
 * handler reached as callback.dialogHost.outer.
 */
package app.playback;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import serie.CastMediaRequest;
import app.playback.AdsManager.AdsManagerCallback;
import quality.QualityOption;

public final class FallbackQualityClickListener implements View.OnClickListener {
    public final FallbackQualityPickerCallback callback;
    public final AdSlot adSlot;
    public final CastMediaRequest request;
    public final ArrayList qualities;
    public final int position;
    public final Dialog dialog;

    public FallbackQualityClickListener(final FallbackQualityPickerCallback callback,
                                        final AdSlot adSlot,
                                        final CastMediaRequest request,
                                        final ArrayList qualities,
                                        final int position, final Dialog dialog) {
        this.callback = callback;
        this.adSlot = adSlot;
        this.request = request;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The stream type is fixed at 0 here, whereas QualityClickListener passes its own type.
        // The position must lie within qualities, or get throws.
        AdsManagerCallback.startStream(callback.dialogHost.outer, this.adSlot,
                this.request, 0, ((QualityOption) qualities.get(this.position)).url);
        // The dialog is hidden after the start call, not dismissed.
        dialog.hide();
    }
}
