/*
 * Two constructors fill one of two data shapes: a quality list with an ad slot, or a media item;
 * the fields of the other shape stay null. onClick picks the shape by kind: kind 8 plays the URL
 * of the quality at index which, and every other kind plays the link of the media's stream at
 * which. Both paths take the context through the owner's chain of outer references and launch the
 * package AppUtils names. They then hide the dialog.
 */
package listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import app.playback.AdsManager;
import app.playback.QualityPickerCallback;
import app.ui.AppUtils;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * The MX Player row of a player sheet (dialog_bottom_stream): plays the chosen stream in MX Player,
 * then hides the sheet. Kind 8: the sheet StreamDialogClickListener opens after a quality pick, the
 * quality at which. Kind 2: the sheet of the stream chooser (dialog.ChoiceClickListener), the
 * item's stream at which.
 */
public final class DialogItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList qualities;
    public final AdSlot adSlot;
    public final MediaItem2 media;
    public final int which;
    public final Dialog dialog;

    /**
     * Meant for kind 8: media stays null, so an instance built here must not take the default
     * branch.
     */
    public DialogItemClickListener(Object owner, ArrayList qualities, int which, AdSlot adSlot, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = qualities;
        this.adSlot = adSlot;
        this.media = null;
        this.which = which;
        this.dialog = dialog;
    }

    /**
     * Meant for the media path: qualities stays null, so kind 8 with this constructor would fail
     * at qualities.get.
     */
    public DialogItemClickListener(Object owner, MediaItem2 media, int which, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = null;
        this.adSlot = null;
        this.media = media;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8: {
                Context context = ((QualityPickerCallback) owner).dialogHost.outer.outer.context;
                // Passes no title, unlike the default branch, which passes the media's title.
                AppUtils.openExternalPlayer(context, AppUtils.MX_PLAYER_PACKAGE, ((QualityOption) qualities.get(which)).url, null);
                break;
            }
            default: {
                AdsManager.AdsManagerCallback.StreamLauncherItem launcher = (AdsManager.AdsManagerCallback.StreamLauncherItem) owner;
                Context context = launcher.outer.outer.context;
                AppUtils.openExternalPlayer(context, AppUtils.MX_PLAYER_PACKAGE, media.getStreams().get(which).getLink(), media.getTitle());
                break;
            }
        }
        // Runs after either branch; hide, unlike dismiss, keeps the dialog so it can be shown
        // again.
        dialog.hide();
    }
}
