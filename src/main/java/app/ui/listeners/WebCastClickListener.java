/*
 * Hands one resolved link to an external player app when a player sheet row is tapped. The link is
 * the QualityOption at position which, and the title is the name of the first episode of series,
 * read as an AdSlot. kind picks both owner's type and the target app (7 for the details screen, 9
 * for continue-watching), so owner and kind must match. Any other kind does nothing and leaves the
 * sheet open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import app.playback.FallbackQualityPickerCallback;
import app.ui.AppUtils;
import com.zalmerix.ui.seriedetails.QualityPickerListener;
import quality.QualityOption;

/**
 * Click listener of a player sheet's external player row over resolved links; kind picks the
 * screen and the player.
 */
public final class WebCastClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object series;
    public final ArrayList links;
    public final int which;
    public final Dialog dialog;
    public final int kind;

    /** A series episode's resolved links on the details screen. */
    public WebCastClickListener(Object owner, Object series, ArrayList links, int which, Dialog dialog, int kind) {
        this.owner = owner;
        this.series = series;
        this.links = links;
        this.which = which;
        this.dialog = dialog;
        this.kind = kind;
    }

    /** A continue-watching item's resolved links. */
    public WebCastClickListener(Object owner, ArrayList links, int which, Object series, Dialog dialog, int kind) {
        // Only the parameter order differs; every field ends up the same as with the other
        // constructor.
        this(owner, series, links, which, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        // which must be a valid index into links, and the element must be a QualityOption.
        String url = ((QualityOption) links.get(which)).url;
        // Read before kind is checked, so series must have at least one episode even for kinds
        // that do nothing.
        String title = ((AdSlot) series).getEpisodes().get(0).getName();
        switch (kind) {
            case 7: {
                // The web caster row of the series screen: the picked link goes to the web video
                // caster app.
                QualityPickerListener listener = (QualityPickerListener) owner;
                AppUtils.openExternalPlayer(listener.holder.activity, AppUtils.WEB_VIDEO_CASTER_PACKAGE, url, title);
                // hide takes the window out of view without dismissing the dialog instance.
                dialog.hide();
                return;
            }
            case 9: {
                // The VLC row of a continue-watching item: the picked link plays in VLC.
                FallbackQualityPickerCallback callback = (FallbackQualityPickerCallback) owner;
                AppUtils.openExternalPlayer(callback.parent.callback.manager.context, AppUtils.VLC_PACKAGE, url, title);
                dialog.hide();
                return;
            }
            default:
                return;
        }
    }
}
