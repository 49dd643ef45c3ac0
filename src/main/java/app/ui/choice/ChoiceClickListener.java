/*
 * On click, hands the first QualityOption's url and the media title to AppUtils.openExternalPlayer
 * with AppUtils.VLC_PACKAGE, then hides the dialog. The context comes from three levels up the
 * owner chain that starts at the QualityLoadCallback.
 */
package app.ui.choice;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.playback.QualityLoadCallback;
import app.ui.AppUtils;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * The VLC row of the player sheet QualityLoadCallback opens for a single stream (kind 8): plays the
 * first stream in VLC, then hides the sheet.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final QualityLoadCallback owner;
    /**
     * Must hold at least one QualityOption, because onClick reads index 0.
     */
    public final ArrayList qualities;
    public final MediaItem2 media;
    public final Dialog dialog;
    public final int kind;

    public ChoiceClickListener(QualityLoadCallback owner, ArrayList qualities, MediaItem2 media, Dialog dialog, int kind) {
        this.owner = owner;
        this.qualities = qualities;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = owner.owner.outer.outer.context;
        AppUtils.openExternalPlayer(context, AppUtils.VLC_PACKAGE, ((QualityOption) qualities.get(0)).url, media.getTitle());
        // hide, not dismiss, so the dialog stays attached and can be shown again.
        dialog.hide();
    }
}
