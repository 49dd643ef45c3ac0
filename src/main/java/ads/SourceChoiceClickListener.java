/*
 * A click listener that sends one chosen quality's URL to the external player package
 * AppUtils.VLC_PACKAGE, then hides the dialog it sits in.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import app.playback.QualityPickerCallback;
import app.ui.AppUtils;
import quality.QualityOption;

/**
 * The VLC row of the player sheet that StreamDialogClickListener opens after a quality pick
 * (kind 7): plays the quality picked at which in VLC, then hides the sheet.
 */
public final class SourceChoiceClickListener implements View.OnClickListener {
    public final int which;
    public final int kind;
    public final Dialog dialog;
    public final QualityPickerCallback owner;
    public final ArrayList qualities;
    public final AdSlot adSlot;

    public SourceChoiceClickListener(int which, int kind, Dialog dialog, QualityPickerCallback owner, ArrayList qualities, AdSlot adSlot) {
        this.which = which;
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.qualities = qualities;
        this.adSlot = adSlot;
    }

    @Override
    public final void onClick(View view) {
        // Walks from owner through dialogHost and two outer links to the context the external
        // player is launched from.
        Context context = owner.dialogHost.outer.outer.context;
        // which indexes qualities and must be in range; the raw list's element is cast to
        // QualityOption, and the last argument is passed as null.
        AppUtils.openExternalPlayer(context, AppUtils.VLC_PACKAGE, ((QualityOption) qualities.get(which)).url, null);
        // hide keeps the dialog object for reuse rather than dismissing it.
        dialog.hide();
    }
}
