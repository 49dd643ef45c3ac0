/*
 * Handles a tap on a quality row by opening that quality's link in VLC. The owner, list and item
 * are untyped and are cast by kind, so the caller must pair each kind with the matching owner and
 * item classes. The title shown to the player comes from the item: a media title or an episode
 * name.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.AppUtils;
import model.Episode2;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * The VLC row of the player sheet: the tapped quality's link opens in VLC and the sheet hides.
 * Kind 2: a featured title's cast choice (CastChoiceHandler, MediaItem2); kind 3: a latest
 * episode (InterstitialHolder, Episode2).
 */
public final class VlcChoiceClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Dialog dialog;
    public final Object owner;
    public final ArrayList list;
    public final Object item;

    public VlcChoiceClickListener(int index, int kind, Dialog dialog, Object owner, ArrayList list, Object item) {
        this.index = index;
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.list = list;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The index must be valid for the list, and every element must be a QualityOption;
        // otherwise the cast or get throws before anything opens.
        String url = ((QualityOption) list.get(index)).url;
        switch (kind) {
            case 2:
                AppUtils.openExternalPlayer(((SourceListRenderer.SourceListHolder.CastChoiceHandler) owner).host.controller.context,
                        AppUtils.VLC_PACKAGE, url, ((MediaItem2) item).getTitle());
                break;
            // Every kind other than 2 lands here, so kind 3 and any other value are cast to
            // InterstitialHolder and Episode2.
            default:
                AppUtils.openExternalPlayer(((InterstitialHolder) owner).holder.outer.context,
                        AppUtils.VLC_PACKAGE, url, ((Episode2) item).getEpisodeName());
                break;
        }
        // Runs after the external player is launched on either branch, so the sheet closes only
        // once the launch call has returned.
        dialog.hide();
    }
}
