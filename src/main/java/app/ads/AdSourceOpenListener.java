/*
 * Handles a tap on the MX Player row. Only kind 6 acts: it opens the picked link with the
 * episode's name as title, then hides the sheet.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.AppUtils;
import com.zalmerix.ui.seriedetails.DirectSourceListener;
import quality.QualityOption;

/**
 * Click listener of a player sheet's MX Player row over a series episode's resolved links; kind
 * picks the screen.
 */
public final class AdSourceOpenListener implements View.OnClickListener {
    public final int which;
    public final int kind;
    public final Dialog dialog;
    public final Object owner;
    public final ArrayList links;
    public final Object request;

    public AdSourceOpenListener(int which, int kind, Dialog dialog, Object owner, ArrayList links, Object request) {
        this.which = which;
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.links = links;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                // The series screen: the picked link plays in MX Player.
                DirectSourceListener listener = (DirectSourceListener) owner;
                // The link is links.get(which) read as a QualityOption, so which must be a valid
                // index into links. The title comes from the first episode of listener.adSource
                // and needs that list to be non-empty.
                AppUtils.openExternalPlayer(listener.holder.activity, AppUtils.MX_PLAYER_PACKAGE,
                        ((QualityOption) links.get(which)).url, listener.adSource.getEpisodes().get(0).getName());
                // hide leaves the sheet created rather than dismissing it.
                dialog.hide();
                return;
            }
            default:
                return;
        }
    }
}
