/*
 * Runs on a tap of the VLC row. For kind 8 it hands the chosen link's URL and the episode's name
 * to the external player, then hides the sheet.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.AppUtils;
import com.zalmerix.ui.seriedetails.DirectSourceListener;
import quality.QualityOption;

/**
 * Click listener of a player sheet's VLC row over a series episode's resolved links; kind picks
 * the screen.
 */
public final class AdSourceClickListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList links;
    public final int which;
    public final Object request;
    public final Dialog dialog;
    public final int kind;

    public AdSourceClickListener(Object owner, ArrayList links, int which, Object request, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.which = which;
        this.request = request;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 8 returns at once, so the tap does nothing there.
        switch (kind) {
            case 8: {
                // The series screen: the picked link plays in VLC.
                DirectSourceListener listener = (DirectSourceListener) owner;
                // which picks one QualityOption from links. The title is the name of the first
                // episode in the listener's adSource, so get(0) fails on an empty episode list
                // before VLC opens.
                AppUtils.openExternalPlayer(listener.holder.activity, AppUtils.VLC_PACKAGE,
                        ((QualityOption) links.get(which)).url, listener.adSource.getEpisodes().get(0).getName());
                dialog.hide();
                return;
            }
            default:
                return;
        }
    }
}
