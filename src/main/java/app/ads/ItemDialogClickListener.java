/*
 * Click handler that sends the first resolved stream to MX Player and then hides the dialog the
 * row is in. The context is reached through the owner's chain of outer references, so that chain
 * must be in place before the row is tapped. qualities must hold at least one QualityOption, or
 * the get(0) fails.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.playback.StreamQualityCallback;
import app.ui.AppUtils;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * The MX Player row of the player sheet StreamQualityCallback opens for a single stream (kind 9):
 * plays the first stream in MX Player, then hides the sheet.
 */
public final class ItemDialogClickListener implements View.OnClickListener {
    public final StreamQualityCallback owner;
    /**
     * Raw list: each element is cast to QualityOption when it is read.
     */
    public final ArrayList qualities;
    public final MediaItem2 media;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public ItemDialogClickListener(StreamQualityCallback owner, ArrayList qualities, MediaItem2 media, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.qualities = qualities;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = owner.owner.outer.outer.context;
        // The stream URL and the title's name go to the external player, which shows the name as
        // the stream's title.
        AppUtils.openExternalPlayer(context, AppUtils.MX_PLAYER_PACKAGE, ((QualityOption) qualities.get(0)).url, media.getTitle());
        // The dialog is hidden only after the player has been asked to open.
        dialog.hide();
    }
}
