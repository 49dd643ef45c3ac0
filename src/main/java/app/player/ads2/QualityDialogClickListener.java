/*
 * Turns a tap in a quality dialog into playback. The tapped row index picks a QualityOption from
 * the stored list, and its URL goes, with the episode and position, to the holder reached through
 * the QualityPickerCallback.
 */
package app.player.ads2;

import android.content.DialogInterface;

import java.util.ArrayList;

import model.Episode;
import quality.QualityOption;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder.QualityPickerCallback outerListener;

    public final Episode source;

    public final ArrayList options;

    public final int position;

    public QualityDialogClickListener(EpisodeAdapter.EpisodeViewHolder.QualityPickerCallback listener, Episode source, ArrayList options, int position) {
        this.outerListener = listener;
        this.source = source;
        this.options = options;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EpisodeAdapter.EpisodeViewHolder.QualityPickerCallback listener = this.outerListener;
        // options is a raw ArrayList, so each element is cast to QualityOption, and any other
        // element type throws ClassCastException.
        String link = ((QualityOption) options.get(which)).url;
        EpisodeAdapter.EpisodeViewHolder holder = listener.holder;
        holder.startPlayback(source, link, position);

    }
}
