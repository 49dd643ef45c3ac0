/*
 * Opens the picked quality of a series episode in an external app from the player sheet. The
 * package is chosen by kind, and the sheet is hidden after the call.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.AppUtils;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * A row of the player sheet of a series episode (owner the SourcePickAltCallback): kind 1, web
 * cast, opens the chosen quality in the web video caster app; kind 2 opens it in MX Player. A
 * missing app opens its store page instead. The sheet is hidden afterwards.
 */
public final class SourceActionClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Dialog dialog;
    public final SourcePickAltCallback owner;
    public final ArrayList streams;
    public final MediaItem2 movie;

    public SourceActionClickListener(int position, int kind, Dialog dialog, SourcePickAltCallback owner, ArrayList streams, MediaItem2 movie) {
        this.position = position;
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.streams = streams;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        // kind 2 selects MX_PLAYER_PACKAGE and every other kind WEB_VIDEO_CASTER_PACKAGE; position
        // indexes streams, and the movie name goes along as the title.
        AppUtils.openExternalPlayer(owner.holder.outer.context, kind == 2 ? AppUtils.MX_PLAYER_PACKAGE : AppUtils.WEB_VIDEO_CASTER_PACKAGE,
                ((QualityOption) streams.get(position)).url, movie.getName());
        // Hidden, not dismissed, once the app was asked to open.
        dialog.hide();
    }
}
