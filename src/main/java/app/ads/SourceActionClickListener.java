package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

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
        Context context = owner.holder.outer.context;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(((QualityOption) streams.get(position)).url), "video/*");
        String app = kind == 2 ? "com.mxtech.videoplayer.ad" : "com.instantbits.cast.webvideo";
        intent.setPackage(app);
        intent.putExtra("title", movie.getName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
        }
        dialog.hide();
    }
}
